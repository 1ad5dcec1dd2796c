package viewmodel

/** Marker of a screen's view in the presenters' MVP pairs. */
interface FragmentViewModel
