/*
 * Room DAO for SMS and MMS prices per country. Inserts replace on conflict, and reads match or
 * sort by text built as the country, a space, '+' and the calling code.
 */
package com.evrilin.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evrilin.domain.entity.SmsPricing
import kotlinx.coroutines.flow.Flow

@Dao
interface SmsPricingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(pricingSmsMms: SmsPricing)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(pricingListSmsMms: List<SmsPricing>)

    /**
     * LIKE matches any calling code that starts with countryCode. For example, "1" matches both +1
     * and +1264, and Room then returns the first matching row.
     */
    @Query("select * from sms_pricing where country || ' ' || '+' || calling_code LIKE '% ' || '+' || :countryCode || '%'")
    fun selectCountryMessagePricing(countryCode: String): SmsPricing?

    @Query("SELECT * FROM sms_pricing ORDER BY country || ' ' || '+' || calling_code ASC")
    fun observeCountryMessagePricing(): Flow<List<SmsPricing>>

}
