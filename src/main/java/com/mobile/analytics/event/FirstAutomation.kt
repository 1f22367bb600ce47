/*
 * Defines the analytics events of a first-automation setup flow as a sealed hierarchy under Event,
 * with screens grouped into nested sealed classes. Each leaf class sets a numeric id and builds
 * its params map by passing its constructor arguments to toMap. Those arguments are not kept as
 * properties, so id and params are the only state an event carries, and both are computed once at
 * construction. Because every grouping class is sealed, a when over FirstAutomation or any group
 * can be exhaustive.
 */
package com.mobile.analytics.event

sealed class FirstAutomation : Event() {

    sealed class SelectBusiness : FirstAutomation() {

        /**
         * OpenedEvent and ClickedEvent recur in several groups, so callers must qualify them
         * through their group, for example FirstAutomation.SelectBusiness.OpenedEvent.
         */
        class OpenedEvent(accountIdParam: AccountIdParam) : SelectBusiness() {

            /**
             * Each leaf in this file passes a different literal to id, covering 10634 through
             * 10652.
             */
            override val id: EventId = id(10634)
            override val params: Map<String, Any> = toMap(accountIdParam)

        }

        class LoadingErrorEvent(accountIdParam: AccountIdParam) : SelectBusiness() {

            override val id: EventId = id(10635)
            override val params: Map<String, Any> = toMap(accountIdParam)

        }

        /**
         * This Skip is separate from Messages.Skip: its click reports 10636, while the other
         * reports 10639.
         */
        sealed class Skip : SelectBusiness() {

            class ClickedEvent(accountIdParam: AccountIdParam) : Skip() {

                override val id: EventId = id(10636)
                override val params: Map<String, Any> = toMap(accountIdParam)

            }

        }

        /**
         * The only SelectBusiness event that carries a business type as well as the account.
         */
        class SelectedEvent(
            accountIdParam: AccountIdParam,
            businessTypeIdParam: BusinessTypeIdParam
        ) : SelectBusiness() {

            override val id: EventId = id(10637)
            override val params: Map<String, Any> = toMap(accountIdParam, businessTypeIdParam)

        }

    }

    sealed class Messages : FirstAutomation() {

        /**
         * Only this event carries isEditingAutomationParam, so the same screen's opened event can
         * report whether an existing automation is being edited.
         */
        class OpenedEvent(
            accountIdParam: AccountIdParam,
            isEditingAutomationParam: IsEditingAutomationParam
        ) : Messages() {

            override val id: EventId = id(10638)
            override val params: Map<String, Any> = toMap(accountIdParam, isEditingAutomationParam)

        }

        sealed class Skip : Messages() {

            class ClickedEvent(accountIdParam: AccountIdParam) : Skip() {

                override val id: EventId = id(10639)
                override val params: Map<String, Any> = toMap(accountIdParam)

            }

        }

        /**
         * Messages.EditMessage is a different class from the top-level FirstAutomation.EditMessage
         * below. Its click (10640) and that group's opened event (10643) take the same two params.
         */
        sealed class EditMessage : Messages() {

            class ClickedEvent(
                accountIdParam: AccountIdParam,
                editingMessageIndexParam: EditingMessageIndexParam
            ) : EditMessage() {

                override val id: EventId = id(10640)
                override val params: Map<String, Any> = toMap(accountIdParam, editingMessageIndexParam)

            }

        }

        sealed class Build : Messages() {

            /**
             * The richest event here: six params are passed to toMap in constructor order,
             * covering both the enabled and edited lists and their counts.
             */
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                businessTypeIdParam: BusinessTypeIdParam,
                enabledMessagesParam: EnabledMessagesParam,
                editedMessagesParam: EditedMessagesParam,
                enabledMessagesCountParam: EnabledMessagesCountParam,
                editedMessagesCountParam: EditedMessagesCountParam
            ) : Build() {

                override val id: EventId = id(10641)
                override val params: Map<String, Any> = toMap(
                    accountIdParam,
                    businessTypeIdParam,
                    enabledMessagesParam,
                    editedMessagesParam,
                    enabledMessagesCountParam,
                    editedMessagesCountParam
                )

            }

            /**
             * ErrorEvent sits beside ClickedEvent under Build, so a when over Build must handle
             * both.
             */
            class ErrorEvent(accountIdParam: AccountIdParam) : Build() {

                override val id: EventId = id(10642)
                override val params: Map<String, Any> = toMap(accountIdParam)

            }

        }

    }

    sealed class EditMessage : FirstAutomation() {

        class OpenedEvent(
            accountIdParam: AccountIdParam,
            editingMessageIndexParam: EditingMessageIndexParam
        ) : EditMessage() {

            override val id: EventId = id(10643)
            override val params: Map<String, Any> = toMap(accountIdParam, editingMessageIndexParam)

        }

        sealed class Save : EditMessage() {

            /**
             * The saved message is reported by its index together with its enabled and edited
             * flags.
             */
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                editingMessageIndexParam: EditingMessageIndexParam,
                isMessageEnabledParam: IsMessageEnabledParam,
                isMessageEditedParam: IsMessageEditedParam
            ) : Save() {

                override val id: EventId = id(10644)
                override val params: Map<String, Any> = toMap(
                    accountIdParam,
                    editingMessageIndexParam,
                    isMessageEnabledParam,
                    isMessageEditedParam
                )

            }

        }

    }

    sealed class IsReady : FirstAutomation() {

        class OpenedEvent(accountIdParam: AccountIdParam) : IsReady() {

            override val id: EventId = id(10645)
            override val params: Map<String, Any> = toMap(accountIdParam)

        }

        sealed class TestBot : IsReady() {

            class ClickedEvent(accountIdParam: AccountIdParam) : TestBot() {

                override val id: EventId = id(10646)
                override val params: Map<String, Any> = toMap(accountIdParam)

            }

        }

        sealed class Edit : IsReady() {

            class ClickedEvent(accountIdParam: AccountIdParam) : Edit() {

                override val id: EventId = id(10647)
                override val params: Map<String, Any> = toMap(accountIdParam)

            }

        }

        sealed class Done : IsReady() {

            class ClickedEvent(accountIdParam: AccountIdParam) : Done() {

                override val id: EventId = id(10648)
                override val params: Map<String, Any> = toMap(accountIdParam)

            }

        }

        /**
         * ShareQr and ShareLink use 10651 and 10652, after Toast's 10649 and 10650. Ids therefore
         * do not follow declaration order, and the last class declared does not hold the highest
         * id.
         */
        sealed class ShareQr : IsReady() {

            class ClickedEvent(accountIdParam: AccountIdParam) : ShareQr() {

                override val id: EventId = id(10651)
                override val params: Map<String, Any> = toMap(accountIdParam)

            }

        }

        sealed class ShareLink : IsReady() {

            class ClickedEvent(accountIdParam: AccountIdParam) : ShareLink() {

                override val id: EventId = id(10652)
                override val params: Map<String, Any> = toMap(accountIdParam)

            }

        }

    }

    /**
     * Unlike the other groups, Toast holds its ClickedEvent directly rather than inside a wrapping
     * sealed class.
     */
    sealed class Toast : FirstAutomation() {

        class OpenedEvent(accountIdParam: AccountIdParam) : Toast() {

            override val id: EventId = id(10649)
            override val params: Map<String, Any> = toMap(accountIdParam)

        }

        class ClickedEvent(accountIdParam: AccountIdParam) : Toast() {

            override val id: EventId = id(10650)
            override val params: Map<String, Any> = toMap(accountIdParam)

        }

    }

}
