package space

/** What a space is made with (the composer's /createspace): its name and the users invited to it. */
class CreateSpaceRequest {
    var name: String? = null
    val invitees: MutableList<String> = mutableListOf()
}
