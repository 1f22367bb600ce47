package app.flow

/**
 * State of the select-flow list as SelectFlowViewModel scans it and SelectFlowStateHandler shows it: the
 * empty kinds, loading, flows loaded, a first-page error ([EmptyErrorState]) or a next-page error
 * ([NextPageErrorState]).
 */
abstract class FlowState
