package app.pay;

import android.app.Activity;

import product.ProductDetails;
import billing2.CreateOrderRequest;

/**
 * The helper field is initialised before any subclass constructor runs and receives this as its
 * listener. The activity field starts null until it is assigned.
 */
public abstract class PayHost implements CreateOrderRequest.Listener {
    public Activity activity;
    public CreateOrderRequest helper = new CreateOrderRequest(this);

    public abstract void requestPay(ProductDetails item, PayApi.PayResult order);
}
