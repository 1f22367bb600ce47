package app.flow.ops

/**
 * Progress of selecting or unselecting a tag for a user as UserTagSelectLambda emits it: in progress, then
 * [UserTagSuccess] with the tag and its new selected state.
 */
abstract class ProtoMessage
