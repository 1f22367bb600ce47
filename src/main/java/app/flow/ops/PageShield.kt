package app.flow.ops

/**
 * Progress of creating a page tag as PageTagLoadLambda emits it: [InProgressState] while the request runs,
 * then [PageTagSuccess] with the created tag.
 */
abstract class PageShield
