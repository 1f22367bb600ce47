/*
 * Builds ordinal-to-case tables for ScreenMode and OptionKind at class load. Each table is sized
 * by the enum's value count so an ordinal can index it, and unlisted ordinals read 0. ScreenMode
 * ordinal 1 maps to 1 and ordinal 0 maps to 2, while OptionKind ordinals 0 to 5 map to 1 to 6.
 */
package app.ui.screens;

import app.options.OptionKind;
import app.status.StatusKind;
import app.ui.model.ScreenMode;
import app.ui.model.ScreenSection;

public abstract class EnumSwitchMappings {
     public static final int[] $SwitchMap$app$ui$model$ScreenMode;
     public static final int[] $SwitchMap$app$options$OptionKind;

     static {
          int[] modes = new int[ScreenMode.values().length];
          // Each store sits in its own try, so a NoSuchFieldError from one entry leaves the rest
          // of the table filled.
          try {
               modes[1] = 1;
          } catch (NoSuchFieldError e) {}
          try {
               modes[0] = 2;
          } catch (NoSuchFieldError e) {}
          int[] sections = new int[ScreenSection.values().length];
          try {
               sections[0] = 1;
          } catch (NoSuchFieldError e) {}
          try {
               sections[1] = 2;
          } catch (NoSuchFieldError e) {}
          $SwitchMap$app$ui$model$ScreenMode = modes;
          int[] kinds = new int[OptionKind.values().length];
          try {
               kinds[0] = 1;
          } catch (NoSuchFieldError e) {}
          try {
               kinds[1] = 2;
          } catch (NoSuchFieldError e) {}
          try {
               kinds[2] = 3;
          } catch (NoSuchFieldError e) {}
          try {
               kinds[3] = 4;
          } catch (NoSuchFieldError e) {}
          try {
               kinds[4] = 5;
          } catch (NoSuchFieldError e) {}
          try {
               kinds[5] = 6;
          } catch (NoSuchFieldError e) {}
          int[] statuses = new int[StatusKind.values().length];
          try {
               statuses[0] = 1;
          } catch (NoSuchFieldError e) {}
          $SwitchMap$app$options$OptionKind = kinds;
     }
}
