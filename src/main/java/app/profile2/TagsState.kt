package app.profile2

/** State of a contact's tags list (TagsData: the tags with their states). */
abstract class TagsState
