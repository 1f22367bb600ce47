/*
 * Models the conversation starter editor's analytics events as a sealed tree. It has four groups,
 * Question, Flow, UnsupportedContent and UnpublishedChanges, and each group has opened and closed
 * events plus nested sealed classes for clicks. Every leaf event passes its own number to id and
 * hands its constructor parameters to toMap to build params. Question and Flow events carry an
 * edit flag alongside the account, while the other two groups carry only the account. Nesting
 * works through inheritance, so a click event is also an instance of every enclosing sealed class.
 */
package com.mobile.analytics.event

sealed class EditConversationStarter : Event() {

    /**
     * A when branch on Question matches OpenedEvent, ClosedEvent and Next.ClickedEvent alike, so
     * any branch for a more specific type has to come before it.
     */
    sealed class Question : EditConversationStarter() {

        class OpenedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam,
        ) : Question() {
            /**
             * params is a val with an initializer, so it is built once at construction from the
             * constructor arguments, which are not kept as properties.
             */
            override val id: EventId = id(10400)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                isEditParam
            )
        }

        class ClosedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam,
        ) : Question() {
            override val id: EventId = id(10401)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                isEditParam
            )
        }

        /**
         * Next extends Question rather than EditConversationStarter directly, and that is what
         * places its click event inside the Question group. The qualified name resolves to the
         * same enclosing class.
         */
        sealed class Next : EditConversationStarter.Question() {

            class ClickedEvent(
                accountIdParam: AccountIdParam,
                isEditParam: IsEditParam,
            ) : Next() {
                override val id: EventId = id(10402)
                override val params: Map<String, Any> = toMap(
                    accountIdParam,
                    isEditParam
                )
            }
        }
    }

    /**
     * Flow has the same shape as Question with its own id numbers, and its nested Publish click
     * sits where Next sits for Question.
     */
    sealed class Flow : EditConversationStarter() {

        class OpenedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam,
        ) : Flow() {
            override val id: EventId = id(10403)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                isEditParam
            )
        }

        class ClosedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam,
        ) : Flow() {
            override val id: EventId = id(10404)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                isEditParam
            )
        }

        /**
         * Publish.ClickedEvent is both a Publish and a Flow, so it passes is checks for either
         * type.
         */
        sealed class Publish : EditConversationStarter.Flow() {

            class ClickedEvent(
                accountIdParam: AccountIdParam,
                isEditParam: IsEditParam,
            ) : Publish() {
                override val id: EventId = id(10405)
                override val params: Map<String, Any> = toMap(
                    accountIdParam,
                    isEditParam
                )
            }
        }
    }

    /**
     * UnsupportedContent events take only the account parameter, so toMap receives a single
     * argument here instead of two.
     */
    sealed class UnsupportedContent : EditConversationStarter() {

        class OpenedEvent(
            accountIdParam: AccountIdParam,
        ) : UnsupportedContent() {
            override val id: EventId = id(10406)
            override val params: Map<String, Any> = toMap(
                accountIdParam
            )
        }

        class ClosedEvent(
            accountIdParam: AccountIdParam,
        ) : UnsupportedContent() {
            override val id: EventId = id(10407)
            override val params: Map<String, Any> = toMap(
                accountIdParam
            )
        }

        /**
         * CreateNewMessage has its own click event and two sealed children, Confirm and Cancel.
         * Their click events are therefore CreateNewMessage instances too, so a branch on
         * CreateNewMessage placed first would also catch confirm and cancel clicks.
         */
        sealed class CreateNewMessage : EditConversationStarter.UnsupportedContent() {

            class ClickedEvent(
                accountIdParam: AccountIdParam,
            ) : CreateNewMessage() {
                override val id: EventId = id(10408)
                override val params: Map<String, Any> = toMap(
                    accountIdParam
                )
            }

            sealed class Confirm : EditConversationStarter.UnsupportedContent.CreateNewMessage() {

                class ClickedEvent(
                    accountIdParam: AccountIdParam,
                ) : Confirm() {
                    override val id: EventId = id(10409)
                    override val params: Map<String, Any> = toMap(
                        accountIdParam
                    )
                }
            }

            sealed class Cancel : EditConversationStarter.UnsupportedContent.CreateNewMessage() {

                class ClickedEvent(
                    accountIdParam: AccountIdParam,
                ) : Cancel() {
                    override val id: EventId = id(10410)
                    override val params: Map<String, Any> = toMap(
                        accountIdParam
                    )
                }
            }
        }

        /**
         * This EditLater is a separate class from UnpublishedChanges.EditLater. The two share a
         * simple name, so refer to each one through its enclosing group.
         */
        sealed class EditLater : EditConversationStarter.UnsupportedContent() {

            class ClickedEvent(
                accountIdParam: AccountIdParam,
            ) : EditLater() {
                override val id: EventId = id(10411)
                override val params: Map<String, Any> = toMap(
                    accountIdParam
                )
            }
        }
    }

    /**
     * UnpublishedChanges repeats the UnsupportedContent shape with its own ids: opened, closed, a
     * ContinueEditing click with Confirm and Cancel children, and an EditLater click.
     */
    sealed class UnpublishedChanges : EditConversationStarter() {

        class OpenedEvent(
            accountIdParam: AccountIdParam,
        ) : UnpublishedChanges() {
            override val id: EventId = id(10412)
            override val params: Map<String, Any> = toMap(
                accountIdParam
            )
        }

        class ClosedEvent(
            accountIdParam: AccountIdParam,
        ) : UnpublishedChanges() {
            override val id: EventId = id(10413)
            override val params: Map<String, Any> = toMap(
                accountIdParam
            )
        }

        sealed class ContinueEditing : EditConversationStarter.UnpublishedChanges() {

            class ClickedEvent(
                accountIdParam: AccountIdParam,
            ) : ContinueEditing() {
                override val id: EventId = id(10414)
                override val params: Map<String, Any> = toMap(
                    accountIdParam
                )
            }

            /**
             * This Confirm and the Cancel below are distinct from the same-named classes under
             * UnsupportedContent.CreateNewMessage, even though their bodies match.
             */
            sealed class Confirm : EditConversationStarter.UnpublishedChanges.ContinueEditing() {

                class ClickedEvent(
                    accountIdParam: AccountIdParam,
                ) : Confirm() {
                    override val id: EventId = id(10415)
                    override val params: Map<String, Any> = toMap(
                        accountIdParam
                    )
                }
            }

            sealed class Cancel : EditConversationStarter.UnpublishedChanges.ContinueEditing() {

                class ClickedEvent(
                    accountIdParam: AccountIdParam,
                ) : Cancel() {
                    override val id: EventId = id(10416)
                    override val params: Map<String, Any> = toMap(
                        accountIdParam
                    )
                }
            }
        }

        sealed class EditLater : EditConversationStarter.UnpublishedChanges() {

            class ClickedEvent(
                accountIdParam: AccountIdParam,
            ) : EditLater() {
                override val id: EventId = id(10417)
                override val params: Map<String, Any> = toMap(
                    accountIdParam
                )
            }
        }
    }
}
