/*
 * Holds one set of ad metrics: Long counts for impressions, clicks, orders and units, and
 * BigDecimal amounts and ratios. The class has no constructor parameters and no public setters.
 * Its counts start at 0, and its BigDecimal fields stay unset until they are written from outside
 * Kotlin's setters, for example by reflection on the fields. equals, hashCode and toString read
 * every property, so all of them need every lateinit field set first. SbKeywordDetailVo uses it as
 * its index.
 */
package com.quadebex.ads.repo.entity.vo

import java.math.BigDecimal

class SbDetailIndexVo {

    val impressions: Long = 0L
    val clicks: Long = 0L
    /**
     * A lateinit field that was never filled throws UninitializedPropertyAccessException when it
     * is read. Because of the private setter, only this class or direct field access can fill it.
     */
    lateinit var cost: BigDecimal
        private set
    val dpv: Long = 0L
    val order: Long = 0L
    val orderSameSku: Long = 0L
    val orderOtherSku: Long = 0L
    val orderNtb: Long = 0L
    val orderNonNtb: Long = 0L
    lateinit var sales: BigDecimal
        private set
    lateinit var salesSameSku: BigDecimal
        private set
    lateinit var salesOtherSku: BigDecimal
        private set
    lateinit var salesNtb: BigDecimal
        private set
    lateinit var salesNonNtb: BigDecimal
        private set
    val units: Long = 0L
    val unitsSameSku: Long = 0L
    val unitsNtb: Long = 0L
    val unitsOtherSku: Long = 0L
    val unitsNonNtb: Long = 0L
    lateinit var ctr: BigDecimal
        private set
    lateinit var cpc: BigDecimal
        private set
    lateinit var acos: BigDecimal
        private set
    lateinit var roas: BigDecimal
        private set
    lateinit var clickPerOrder: BigDecimal
        private set
    lateinit var costPerOrder: BigDecimal
        private set
    lateinit var costPerUnit: BigDecimal
        private set
    lateinit var conversionRate: BigDecimal
        private set

    /**
     * Compares all 27 properties and stops at the first mismatch. BigDecimal.equals also compares
     * scale, so cost 1.0 and cost 1.00 make two objects unequal even though the amounts match.
     * hashCode follows the same rule, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbDetailIndexVo) return false

        if (impressions != other.impressions) return false
        if (clicks != other.clicks) return false
        if (cost != other.cost) return false
        if (dpv != other.dpv) return false
        if (order != other.order) return false
        if (orderSameSku != other.orderSameSku) return false
        if (orderOtherSku != other.orderOtherSku) return false
        if (orderNtb != other.orderNtb) return false
        if (orderNonNtb != other.orderNonNtb) return false
        if (sales != other.sales) return false
        if (salesSameSku != other.salesSameSku) return false
        if (salesOtherSku != other.salesOtherSku) return false
        if (salesNtb != other.salesNtb) return false
        if (salesNonNtb != other.salesNonNtb) return false
        if (units != other.units) return false
        if (unitsSameSku != other.unitsSameSku) return false
        if (unitsNtb != other.unitsNtb) return false
        if (unitsOtherSku != other.unitsOtherSku) return false
        if (unitsNonNtb != other.unitsNonNtb) return false
        if (ctr != other.ctr) return false
        if (cpc != other.cpc) return false
        if (acos != other.acos) return false
        if (roas != other.roas) return false
        if (clickPerOrder != other.clickPerOrder) return false
        if (costPerOrder != other.costPerOrder) return false
        if (costPerUnit != other.costPerUnit) return false
        if (conversionRate != other.conversionRate) return false

        return true
    }

    /**
     * Starts from impressions and then, for each later property in the same order as equals,
     * multiplies by 31 and adds that property's hash. With impressions=5 and clicks=2, the Long
     * hashes are 5 and 2, so after two steps result is 5*31+2=157. Int overflow simply wraps
     * around.
     */
    override fun hashCode(): Int {
        var result = impressions.hashCode()
        result = 31 * result + clicks.hashCode()
        result = 31 * result + cost.hashCode()
        result = 31 * result + dpv.hashCode()
        result = 31 * result + order.hashCode()
        result = 31 * result + orderSameSku.hashCode()
        result = 31 * result + orderOtherSku.hashCode()
        result = 31 * result + orderNtb.hashCode()
        result = 31 * result + orderNonNtb.hashCode()
        result = 31 * result + sales.hashCode()
        result = 31 * result + salesSameSku.hashCode()
        result = 31 * result + salesOtherSku.hashCode()
        result = 31 * result + salesNtb.hashCode()
        result = 31 * result + salesNonNtb.hashCode()
        result = 31 * result + units.hashCode()
        result = 31 * result + unitsSameSku.hashCode()
        result = 31 * result + unitsNtb.hashCode()
        result = 31 * result + unitsOtherSku.hashCode()
        result = 31 * result + unitsNonNtb.hashCode()
        result = 31 * result + ctr.hashCode()
        result = 31 * result + cpc.hashCode()
        result = 31 * result + acos.hashCode()
        result = 31 * result + roas.hashCode()
        result = 31 * result + clickPerOrder.hashCode()
        result = 31 * result + costPerOrder.hashCode()
        result = 31 * result + costPerUnit.hashCode()
        result = 31 * result + conversionRate.hashCode()
        return result
    }

    /**
     * Lists every property by name, so it also throws if any lateinit field is unset.
     */
    override fun toString(): String {
        return "SbDetailIndexVo(impressions=$impressions, clicks=$clicks, cost=$cost, dpv=$dpv, order=$order, orderSameSku=$orderSameSku, orderOtherSku=$orderOtherSku, orderNtb=$orderNtb, orderNonNtb=$orderNonNtb, sales=$sales, salesSameSku=$salesSameSku, salesOtherSku=$salesOtherSku, salesNtb=$salesNtb, salesNonNtb=$salesNonNtb, units=$units, unitsSameSku=$unitsSameSku, unitsNtb=$unitsNtb, unitsOtherSku=$unitsOtherSku, unitsNonNtb=$unitsNonNtb, ctr=$ctr, cpc=$cpc, acos=$acos, roas=$roas, clickPerOrder=$clickPerOrder, costPerOrder=$costPerOrder, costPerUnit=$costPerUnit, conversionRate=$conversionRate)"
    }

}
