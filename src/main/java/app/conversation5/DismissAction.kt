package app.conversation5

/**
 * What the push handler's event channel carries (the decompiled form of the push dispatcher's ops): a push
 * message to show ([PushMessageEvent]), a dismissal for one user ([DismissForUser]) or one page
 * ([DismissForPage]), or nothing ([NoPushMessage]). Open to Java, which declares two of them.
 */
abstract class DismissAction
