/*
 * Builds the contacts screen, where three cards lift when pressed and, when the finger is
 * released, open another app: the dialer with a fixed phone number, an email app with an address
 * from string resources, or a maps app with a fixed location query. newInstance puts a login flag
 * into the arguments bundle before the framework attaches the fragment. Each card's listener runs
 * the same down/up animation steps on its own view, and only the launch on release differs.
 */
package com.alvobex.dsk_smart_business;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ContactsFragment extends Fragment {
    public static final String TAG = "ContactsFragment";

    private static final String ARG_PARAM_AFTER_LOGIN = "ARG_PARAM_AFTER_LOGIN";

    /**
     * Arguments set here survive the framework recreating the fragment, which a constructor
     * parameter would not.
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    public static ContactsFragment newInstance(boolean afterLogin) {
        ContactsFragment fragment = new ContactsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM_AFTER_LOGIN, afterLogin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("resource")
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view =  inflater.inflate(R.layout.fragment_contacts, container, false);

        // On Touch Listener for Phone Number Card View
        (view.findViewById(R.id.contactsFragment_cardView_universalNumber)).setOnTouchListener((v, event) -> {
            // The animator is inflated fresh for each event and bound to the touched card, so each
            // press animates only that card.
            Context context = v.getContext();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    AnimatorSet downSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.lift_on_touch_down);
                    downSet.setTarget(v);
                    downSet.start();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Open the dialer with the number
                    AnimatorSet upSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.lift_on_touch_up);
                    upSet.setTarget(v);
                    upSet.start();
                    // Calling performClick keeps click listeners and accessibility services
                    // informed, since this onTouch handler consumes the touch events the view
                    // would otherwise turn into a click.
                    v.performClick();
                    // ACTION_DIAL only fills in the number in the dialer, so the user still places
                    // the call and no call permission is needed.
                    Intent callNumberIntent = new Intent(Intent.ACTION_DIAL);
                    callNumberIntent.setData(Uri.parse("tel:0700000000"));
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the intent, and catching it keeps the tap from crashing the app.
                    try {
                        startActivity(callNumberIntent);
                    } catch (ActivityNotFoundException ignored) {
                        // No dialer is installed on this device.
                    }
                    break;
                }
            }
            // Returning true claims the whole gesture, which is what lets this listener receive
            // ACTION_UP after ACTION_DOWN; move events are consumed here with no effect.
            return true;
        });

        // On Touch Listener for Email Card View
        (view.findViewById(R.id.contactsFragment_cardView_email)).setOnTouchListener((v, event) -> {
            final Context context = v.getContext();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    AnimatorSet downSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.lift_on_touch_down);
                    downSet.setTarget(v);
                    downSet.start();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    AnimatorSet upSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.lift_on_touch_up);
                    upSet.setTarget(v);
                    upSet.start();
                    v.performClick();
                    // ACTION_SENDTO with a mailto: URI limits the choice to apps that compose
                    // email, not every app that can share text.
                    final Intent createEmailIntent = new Intent(Intent.ACTION_SENDTO);
                    createEmailIntent.setData(Uri.parse("mailto:" + getString(R.string.contacts_email_address)));
                    try {
                        startActivity(createEmailIntent);
                    } catch (ActivityNotFoundException ignored) {
                        // No email app is installed on this device.
                    }
                    break;
                }
            }
            return true;
        });

        // On Touch Listener for Head Office Card View
        (view.findViewById(R.id.contactsFragment_cardView_headOffices)).setOnTouchListener((v, event) -> {
            Context context = v.getContext();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    AnimatorSet downSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.lift_on_touch_down);
                    downSet.setTarget(v);
                    downSet.start();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Open the location in a maps app
                    AnimatorSet upSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.lift_on_touch_up);
                    upSet.setTarget(v);
                    upSet.start();
                    v.performClick();
                    // Create a Uri from an intent string. Use the result to create an Intent.
                    String bankAddress = "10.000,10.000(Example+Bank)";
                    // The 0,0 coordinates tell the maps app to search for the q= text instead of
                    // centring on a point; the text is appended without URI encoding.
                    Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + bankAddress);

                    // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                    Intent svsIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

                    // Only start it if some app can handle it
                    PackageManager packageManager = context.getPackageManager();
                    // resolveActivity checks for a handler before launching, so when there is none
                    // nothing happens, which has the same result as the try/catch on the other two
                    // cards.
                    if (svsIntent.resolveActivity(packageManager) != null) {
                        startActivity(svsIntent);
                    }

                    break;
                }
            }
            return true;
        });
        return view;
    }
}
