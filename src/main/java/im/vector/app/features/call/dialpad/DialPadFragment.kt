/*
 * Shows a dial pad whose keys append characters to a number TextView and hand each one to a
 * callback. onViewCreated wires the twelve keys to listener objects and lambdas. The companion's
 * static handlers each append one fixed character through append, which writes to the view first
 * and then the callback. The view reference is dropped in onDestroyView, and typedNumber reads
 * empty while no view exists.
 */
package im.vector.app.features.call.dialpad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fenlavel.chat.R

/**
 * A phone dial pad: twelve keys (the digits, star and hash; a long press on 0 types a plus) that type
 * into the number shown above them. Each key typed is also handed to the callback, so that a call can
 * send it as a tone.
 */
class DialPadFragment : Fragment() {

    interface Callback {
        fun onDigitAppended(digit: String)
    }

    /**
     * While it is null, keys are not passed to a call, but the number view still shows them.
     */
    var callback: Callback? = null

    /**
     * Held only between onViewCreated and onDestroyView.
     */
    private var number: TextView? = null

    /** The number typed so far. */
    val typedNumber: String
        get() = number?.text?.toString().orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_dial_pad, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the layout lacks a key id, instead of leaving that key unwired.
        fun key(id: Int): View = view.findViewById(id)!!
        number = view.findViewById(R.id.dialPadNumber)
        // Keys are wired in pairs: each listener object is given this fragment and an index, 0 or
        // 1.
        key(R.id.dialPadKey1).setOnClickListener(DialPadFirstClickListener(this, 0))
        key(R.id.dialPadKey2).setOnClickListener(DialPadFirstClickListener(this, 1))
        key(R.id.dialPadKey3).setOnClickListener(DialPadSecondClickListener(this, 0))
        key(R.id.dialPadKey4).setOnClickListener(DialPadSecondClickListener(this, 1))
        key(R.id.dialPadKey5).setOnClickListener(DialPadThirdClickListener(this, 0))
        key(R.id.dialPadKey6).setOnClickListener(DialPadThirdClickListener(this, 1))
        key(R.id.dialPadKey7).setOnClickListener(DialPadFourthClickListener(this, 0))
        key(R.id.dialPadKey8).setOnClickListener(DialPadFourthClickListener(this, 1))
        key(R.id.dialPadKey9).setOnClickListener(DialPadFifthClickListener(this, 0))
        key(R.id.dialPadKeyStar).setOnClickListener(DialPadFifthClickListener(this, 1))
        // Key 0 takes a click for the digit and a long press for the plus, so it needs both
        // listeners.
        key(R.id.dialPadKey0).apply {
            setOnClickListener { onViewClicked(this@DialPadFragment, it) }
            setOnLongClickListener(DialPadLongClickListener(this@DialPadFragment, 0))
        }
        key(R.id.dialPadKeyHash).setOnClickListener { onViewClickedAlt(this, it) }
    }

    override fun onDestroyView() {
        // The fragment outlives its view. Dropping the reference lets the view go and keeps
        // typedNumber empty until the next view is made.
        number = null
        super.onDestroyView()
    }

    /**
     * Writes to the view first, then the callback. Pressing 1, then 2, then a long press on 0
     * shows 12+ and hands 1, 2 and + to the callback in that order.
     */
    private fun append(digit: String) {
        number?.append(digit)
        callback?.onDigitAppended(digit)
    }

    companion object {
        /**
         * Static and given the fragment, so listener objects outside the class can reach append.
         */
        @JvmStatic fun onFirstKeyClick(fragment: DialPadFragment, view: View) = fragment.append("1")

        @JvmStatic fun onSecondKeyClick(fragment: DialPadFragment, view: View) = fragment.append("2")

        @JvmStatic fun onThirdKeyClick(fragment: DialPadFragment, view: View) = fragment.append("3")

        @JvmStatic fun onFourthKeyClick(fragment: DialPadFragment, view: View) = fragment.append("4")

        @JvmStatic fun onFifthKeyClick(fragment: DialPadFragment, view: View) = fragment.append("5")

        @JvmStatic fun onSixthKeyClick(fragment: DialPadFragment, view: View) = fragment.append("6")

        @JvmStatic fun onSeventhKeyClick(fragment: DialPadFragment, view: View) = fragment.append("7")

        @JvmStatic fun onEighthKeyClick(fragment: DialPadFragment, view: View) = fragment.append("8")

        @JvmStatic fun onNinthKeyClick(fragment: DialPadFragment, view: View) = fragment.append("9")

        @JvmStatic fun onTenthKeyClick(fragment: DialPadFragment, view: View) = fragment.append("*")

        @JvmStatic fun onViewClicked(fragment: DialPadFragment, view: View) = fragment.append("0")

        @JvmStatic fun onViewClickedAlt(fragment: DialPadFragment, view: View) = fragment.append("#")

        /** A long press on 0 types the plus of an international number. */
        @JvmStatic fun onKeyLongClick(fragment: DialPadFragment, view: View): Boolean {
            fragment.append("+")
            // Returning true consumes the long press, so the view does not also report a click
            // that would add a 0 after the plus.
            return true
        }
    }
}
