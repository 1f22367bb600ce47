/*
 * Returns one service object held by a Room database, picked by selector: 0 for MoshiHolder, 1 for
 * FilterConditionsHolder, any other value for MoshiWrapper. Each lookup keys the database's
 * instancesByType map by the Kotlin class of the wanted type and casts the result.
 */
package app.conversation3;

import androidx.room.RoomDatabase;
import pagejson.FilterConditionsHolder;
import pagejson.MoshiHolder;
import pagejson.MoshiWrapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ServiceProvider implements Function0 {
    public final int selector;
    public final RoomDatabase database;

    public ServiceProvider(RoomDatabase database, int selector) {
        this.selector = selector;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                KClass kClass = Reflection.getOrCreateKotlinClass(MoshiHolder.class);
                Object service = this.database.instancesByType.get(kClass);
                // getClass throws NullPointerException when the map holds no instance for this
                // class, so a missing entry fails here instead of returning null.
                service.getClass();
                return (MoshiHolder) service;
            case 1:
                KClass kClass2 = Reflection.getOrCreateKotlinClass(FilterConditionsHolder.class);
                Object service2 = this.database.instancesByType.get(kClass2);
                service2.getClass();
                return (FilterConditionsHolder) service2;
            default:
                KClass kClass3 = Reflection.getOrCreateKotlinClass(MoshiWrapper.class);
                Object service3 = this.database.instancesByType.get(kClass3);
                service3.getClass();
                return (MoshiWrapper) service3;
        }
    }
}
