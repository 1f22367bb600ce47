/*
 * Lays out the FensaLia page's events as a sealed tree under Event, with one nested sealed group
 * per control or sub-state and leaf classes for what happens there. Every leaf fixes its numeric
 * id through id(this, n) and builds params by passing its constructor arguments to toMap. The
 * constructor parameters are plain parameters, not properties, so the toMap call is the only place
 * their values are kept.
 */
package com.mobile.analytics.event

sealed class FensaLiaPage : Event() {
    class OpenedEvent(sourceParam: SourceParam) : FensaLiaPage() {
        /**
         * Ids here run 10287 to 10294, then 10374 to 10376, 10514, 10721, 10722 and 10727 to
         * 10730, with no repeats; a new leaf needs a number unused by this file, FensaLiaWizard
         * and ConnectTiktokWizard.
         */
        override val id = id(this, 10287)
        override val params = toMap(sourceParam)
    }

    sealed class Retry : FensaLiaPage() {
        class ClickedEvent(sourceParam: SourceParam) : Retry() {
            override val id = id(this, 10288)
            override val params = toMap(sourceParam)
        }
    }

    /**
     * Two leaves share this group, so a click (10289) and a swipe (10290) get separate ids.
     */
    sealed class Refresh : FensaLiaPage() {
        class ClickedEvent(sourceParam: SourceParam) : Refresh() {
            override val id = id(this, 10289)
            override val params = toMap(sourceParam)
        }

        class SwipedEvent(sourceParam: SourceParam) : Refresh() {
            override val id = id(this, 10290)
            override val params = toMap(sourceParam)
        }
    }

    sealed class ContinueWithFb : FensaLiaPage() {
        class ClickedEvent(sourceParam: SourceParam) : ContinueWithFb() {
            override val id = id(this, 10291)
            override val params = toMap(sourceParam)
        }
    }

    sealed class ConnectPage : FensaLiaPage() {
        /**
         * Besides source, this click carries IsFbIgWizardEnabledParam, as do AccountsLoadedEvent
         * and PageConnect.SuccessEvent; no other leaf here takes it.
         */
        class ClickedEvent(sourceParam: SourceParam, isFbIgWizardEnabledParam: IsFbIgWizardEnabledParam) : ConnectPage() {
            override val id = id(this, 10292)
            override val params = toMap(sourceParam, isFbIgWizardEnabledParam)
        }
    }

    sealed class HowToConnect : FensaLiaPage() {
        class ClickedEvent(sourceParam: SourceParam) : HowToConnect() {
            override val id = id(this, 10293)
            override val params = toMap(sourceParam)
        }
    }

    sealed class Hint : FensaLiaPage() {
        class ClickedEvent(sourceParam: SourceParam) : Hint() {
            override val id = id(this, 10294)
            override val params = toMap(sourceParam)
        }
    }

    sealed class NeedPermissions : FensaLiaPage() {
        class OpenedEvent(sourceParam: SourceParam) : NeedPermissions() {
            override val id = id(this, 10374)
            override val params = toMap(sourceParam)
        }
    }

    /**
     * Like OpenedEvent and AccountsLoadedEvent, this sits directly under FensaLiaPage with no
     * group, so it is matched by its own type.
     */
    class UnknownErrorEvent(sourceParam: SourceParam) : FensaLiaPage() {
        override val id = id(this, 10375)
        override val params = toMap(sourceParam)
    }

    /**
     * The widest event here: the account count, the source, four app-presence flags and the wizard
     * flag.
     */
    class AccountsLoadedEvent(
        countParam: CountParam,
        sourceParam: SourceParam,
        hasInstagramAppParam: HasInstagramAppParam,
        hasFacebookAppParam: HasFacebookAppParam,
        hasFbMessengerAppParam: HasFbMessengerAppParam,
        hasWhatsappAppParam: HasWhatsappAppParam,
        isFbIgWizardEnabledParam: IsFbIgWizardEnabledParam
    ) : FensaLiaPage() {
        override val id = id(this, 10376)
        /**
         * A parameter added to the constructor has to be added to this call too, or its value
         * never reaches params.
         */
        override val params = toMap(
            countParam,
            sourceParam,
            hasInstagramAppParam,
            hasFacebookAppParam,
            hasFbMessengerAppParam,
            hasWhatsappAppParam,
            isFbIgWizardEnabledParam
        )
    }

    sealed class IDontSeeAnAcc : FensaLiaPage() {
        /**
         * The only leaf in this file without a SourceParam; it sends just the account count.
         */
        class ClickedEvent(countParam: CountParam) : IDontSeeAnAcc() {
            override val id = id(this, 10514)
            override val params = toMap(countParam)
        }
    }

    sealed class ConnectAnotherAcc : FensaLiaPage() {
        /**
         * Takes the same count as IDontSeeAnAcc plus the source, passed in count-then-source
         * order.
         */
        class ClickedEvent(countParam: CountParam, sourceParam: SourceParam) : ConnectAnotherAcc() {
            override val id = id(this, 10721)
            override val params = toMap(countParam, sourceParam)
        }
    }

    sealed class PageConnect : FensaLiaPage() {
        /**
         * This also sends the wizard flag, which FensaLiaWizard.PageConnect.SuccessEvent does
         * not.
         */
        class SuccessEvent(source: SourceParam, isFbIgWizardEnabled: IsFbIgWizardEnabledParam) : PageConnect() {
            /**
             * The parameters drop the Param suffix used elsewhere, but their types are the usual
             * SourceParam and IsFbIgWizardEnabledParam, so only the local names differ.
             */
            override val id = id(this, 10722)
            override val params = toMap(source, isFbIgWizardEnabled)
        }
    }

    /**
     * Nests its four click groups one level deeper, so each leaf's full name runs through
     * FensaLiaPage.MetaWizardWorkaround.
     */
    sealed class MetaWizardWorkaround : FensaLiaPage() {
        sealed class GoToSettings : MetaWizardWorkaround() {
            class ClickedEvent(sourceParam: SourceParam) : GoToSettings() {
                override val id = id(this, 10727)
                override val params = toMap(sourceParam)
            }
        }

        sealed class Explanation : MetaWizardWorkaround() {
            class ClickedEvent(sourceParam: SourceParam) : Explanation() {
                override val id = id(this, 10728)
                override val params = toMap(sourceParam)
            }
        }

        /**
         * This shares its name with FensaLiaPage.ContinueWithFb and
         * FensaLiaWizard.ContinueWithFb but has its own id, 10729, so always refer to it by the
         * full nested name.
         */
        sealed class ContinueWithFb : MetaWizardWorkaround() {
            class ClickedEvent(sourceParam: SourceParam) : ContinueWithFb() {
                override val id = id(this, 10729)
                override val params = toMap(sourceParam)
            }
        }

        sealed class CouldntDisable : MetaWizardWorkaround() {
            class ClickedEvent(sourceParam: SourceParam) : CouldntDisable() {
                override val id = id(this, 10730)
                override val params = toMap(sourceParam)
            }
        }
    }
}
