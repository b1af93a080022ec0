package in.evrolor.model;

/**
 * A payment option shown on the payment screen: its name and cost.
 */
public class PaymentModel {

    private String name;

    private String cost;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }
}
