package json

import com.google.gson.Gson

/** Writes a value as JSON text, each field under its declared name; null fields are left out. */
class JsonEncoder {
    private val gson = Gson()

    fun toJson(value: Any): String = gson.toJson(value)
}
