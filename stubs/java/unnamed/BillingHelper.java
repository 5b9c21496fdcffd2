// Stand-in for the billing helper type that InventoryNotifyTask names as its owner (type only).
package unnamed;

public class BillingHelper {
}
