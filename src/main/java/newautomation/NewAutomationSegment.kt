package newautomation

/**
 * The part of the new automation screen that NewAutomationParams opens it on.
 */
enum class NewAutomationSegment {
    CreateYourOwn,
}
