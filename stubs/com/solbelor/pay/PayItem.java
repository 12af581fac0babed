// Replacement for the maker's pay library.
package com.solbelor.pay;

public class PayItem {
    public String id;
    public float price;
    public int count;

    public PayItem(String id, float price, int count) {
        this.id = id;
        this.price = price;
        this.count = count;
    }
}
