/*
 * Builds three static lookup tables, one per nested enum of AutomationStarterDto, that turn an
 * enum constant's ordinal into a small case number starting at 1. Each table has one slot per
 * constant returned by values(). Each slot is filled inside its own try block, so a constant that
 * cannot be resolved leaves its slot at 0 without stopping the rest of the table. Code that
 * switches on these enums can index a table by ordinal and branch on the stored number instead of
 * on the constant itself.
 */
package com.evrilin.ui.automations.newautomation.data;

public abstract class AutomationStarterSwitchMaps {
    public static final int[] $SwitchMap$com$evrilin$ui$automations$newautomation$data$AutomationStarterDto$TriggerType;
    public static final int[] $SwitchMap$com$evrilin$ui$automations$newautomation$data$AutomationStarterDto$Label;
    public static final int[] $SwitchMap$com$evrilin$ui$automations$newautomation$data$AutomationStarterDto$AvailableOn;

    static {
        // Sized from values(), so the table always has one slot per constant that exists when the
        // class loads; a constant missing from the list below keeps the default 0.
        int[] triggerTypes = new int[AutomationStarterDto.TriggerType.values().length];
        try {
            triggerTypes[AutomationStarterDto.TriggerType.Keyword.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            triggerTypes[AutomationStarterDto.TriggerType.Comment.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            triggerTypes[AutomationStarterDto.TriggerType.StoryReply.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            triggerTypes[AutomationStarterDto.TriggerType.DefaultReply.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            triggerTypes[AutomationStarterDto.TriggerType.FollowToDm.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            triggerTypes[AutomationStarterDto.TriggerType.LanviNia.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            triggerTypes[AutomationStarterDto.TriggerType.Unknown.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // The public field is set only after every slot has been attempted, so readers never see a
        // partly filled table through it.
        $SwitchMap$com$evrilin$ui$automations$newautomation$data$AutomationStarterDto$TriggerType = triggerTypes;
        // Label constants get numbers 1 to 6 in the order listed, independent of their ordinals;
        // for example, Popular maps to 2 wherever it sits in the enum.
        int[] labels = new int[AutomationStarterDto.Label.values().length];
        try {
            labels[AutomationStarterDto.Label.Pro.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            labels[AutomationStarterDto.Label.Popular.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            labels[AutomationStarterDto.Label.New.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            labels[AutomationStarterDto.Label.AI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            labels[AutomationStarterDto.Label.Beta.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            labels[AutomationStarterDto.Label.Unknown.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evrilin$ui$automations$newautomation$data$AutomationStarterDto$Label = labels;
        // The AvailableOn table follows the same pattern, with Unknown again numbered last at 6.
        int[] availableOn = new int[AutomationStarterDto.AvailableOn.values().length];
        try {
            availableOn[AutomationStarterDto.AvailableOn.Template.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            availableOn[AutomationStarterDto.AvailableOn.Popular.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            availableOn[AutomationStarterDto.AvailableOn.AlwaysOn.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            availableOn[AutomationStarterDto.AvailableOn.HomeTemplates.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            availableOn[AutomationStarterDto.AvailableOn.HomeCreateYourOwn.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            availableOn[AutomationStarterDto.AvailableOn.Unknown.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evrilin$ui$automations$newautomation$data$AutomationStarterDto$AvailableOn = availableOn;
    }
}
