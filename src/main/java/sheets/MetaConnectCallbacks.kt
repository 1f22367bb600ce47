package sheets

/** The material bottom sheet dialog fragment, imported here under this name. */
typealias MetaConnectCallbacks = com.google.android.material.bottomsheet.BottomSheetDialogFragment
