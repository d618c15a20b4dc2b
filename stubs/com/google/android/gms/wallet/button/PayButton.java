// A plain stand-in for Google Pay's PayButton: play-services-wallet is served by no registry, and it is a
// payment service. A button that layout inflation can create, drawn by its layout.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class PayButton extends Button {
    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
