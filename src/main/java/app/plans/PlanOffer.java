/*
 * Member-less marker interface; Trial is the implementation shown here.
 */
package app.plans;

public interface PlanOffer {
}
