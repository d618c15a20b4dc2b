/*
 * Checks the binding's three entry points: inflate alone, inflate into a parent with attachment,
 * and bind on a view lacking the button.
 */
package com.lorbelor.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StripeReactNativeGooglePayButtonBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflateGivesTheRootHoldingTheButtonAndAttachesItOnRequest() {
        LayoutInflater inflater = LayoutInflater.from(context);
        StripeReactNativeGooglePayButtonBinding binding = StripeReactNativeGooglePayButtonBinding.inflate(inflater);
        // The button is a direct child of the root, and without a parent the root stays detached.
        assertSame(binding.getRoot(), binding.googlePayButton.getParent());
        assertNull(binding.getRoot().getParent());

        FrameLayout parent = new FrameLayout(context);
        // Passing true for attachment adds the root to the given parent.
        binding = StripeReactNativeGooglePayButtonBinding.inflate(inflater, parent, true);
        assertSame(parent, binding.getRoot().getParent());
    }

    @Test
    public void bindWithoutTheButtonNamesItsId() {
        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> StripeReactNativeGooglePayButtonBinding.bind(new FrameLayout(context)));
        // The error names the missing view by its full resource name: package, type and entry.
        assertEquals("Missing required view with ID: com.garvenia:id/googlePayButton", missing.getMessage());
    }
}
