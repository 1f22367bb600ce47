/*
 * Builds an int table with one slot per MessagingType constant, sets slot 1 to 1 and leaves every
 * other slot 0.
 */
package app.mapping;

import app.messaging.MessagingType;

public abstract class EnumSwitchMaps {
	public static final int[] $SwitchMap$app$messaging$MessagingType;

	static {
		int[] ordinals = new int[MessagingType.values().length];
		try {
			ordinals[1] = 1;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$app$messaging$MessagingType = ordinals;
	}
}
