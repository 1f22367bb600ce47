package ui.filemessage

/** Callback that does nothing, used where no action is wanted. */
internal class DoNothingFunction(

) : Function0<Unit> {

    override fun invoke() {
    }

    companion object {
        /**
         * The class has no state, so one shared instance serves every caller.
         */
        val DO_NOTHING = DoNothingFunction()
    }
}
