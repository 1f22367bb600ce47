package bottomsheet

/** The material bottom sheet dialog fragment, imported here under this name. */
typealias BaseBottomSheet = com.google.android.material.bottomsheet.BottomSheetDialogFragment
