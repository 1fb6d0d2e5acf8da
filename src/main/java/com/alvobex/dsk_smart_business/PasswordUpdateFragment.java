/*
 * Lets the customer change their password: it reads a username, the old password and the new one
 * twice. It checks that the two new entries match and have 8 to 30 characters, then sends the
 * MD5_Hash digests of the old and new passwords through the JSONParse background task. The reply's
 * "error" code decides the outcome. Success turns off PIN and biometric login through the
 * activity-scoped AuthorizationViewModel and shows a dialog that leads to logout and the login
 * screens via onPositiveButtonClicked. Session-expiry and renewal codes go to the host activity's
 * exitSession, and any other code is shown in an error dialog. An eye icon on each password field
 * toggles whether its text is shown.
 */
package com.alvobex.dsk_smart_business;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alvobex.dsk_smart_business.data.local.UserData;
import com.alvobex.dsk_smart_business.main.ActionListener;
import com.alvobex.dsk_smart_business.main.alert.LoadingDialog;
import com.alvobex.dsk_smart_business.presenter.AuthorizationViewModel;
import com.alvobex.dsk_smart_business.utils.FragmentExtensionsKt;

import java.util.HashMap;

import org.json.JSONObject;

public class PasswordUpdateFragment extends Fragment implements AlertDialogFragment.OnDialogFragmentInteractionListener {
	
	public static final String TAG = "PasswordUpdateFragment";

	/**
	 * Scoped to the activity, so other fragments of the same activity share this instance; it
	 * holds PIN, biometric and logout state.
	 */
	private AuthorizationViewModel mViewModel;

	//	Username	-		string
	private EditText mUsername;
	
	//MD5 Custmomer Password			oldPass
	private EditText oldPass;
	
	//MD5 New Password Value			newPass
	private EditText newPass;
	
	/**
	 * Visibility flags for the three password fields: 1 means masked and 0 means shown as plain
	 * text. Each touch listener flips only its own flag.
	 */
	private int oldPasswordNotVisible = 1;
	private int newPasswordNotVisible = 1;
	private int newPasswordAgainNotVisible = 1;
	
	//MD5 New Password Second Value		newPassAgain
	private EditText newPassAgain;

	//Activity reference
	private ActionListener mListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Passing requireActivity() gives the view model the activity's lifetime rather than this
		// fragment's.
		ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity(), AuthorizationViewModel.Companion.getFactory());
		mViewModel = viewModelProvider.get(AuthorizationViewModel.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view =     inflater.inflate(R.layout.fragment_password_update, container, false);
		
		mUsername       =       (EditText)		view.findViewById(R.id.editText_userName);		
		oldPass         =       (EditText)		view.findViewById(R.id.editText_oldPassword);		
		newPass			=		(EditText)		view.findViewById(R.id.editText_newPassword);		
		newPassAgain    =       (EditText)		view.findViewById(R.id.editText_newPasswordAgain);
		
		// A tap counts as hitting the eye icon when it is released at or to the right of the
		// field's right edge minus the width of its right compound drawable (index 2). The layout
		// must give the field a right drawable, or index 2 is null. An empty field doesn't consume
		// the touch, so nothing toggles and normal focus handling goes on.
		oldPass.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getRawX() >= (oldPass.getRight() - oldPass.getCompoundDrawables()[2].getBounds().width())) {
                	Typeface type;
                	
                	if (oldPass.length() == 0) {
                		return false;
                	}
                	if(oldPasswordNotVisible == 1) {
                		// Switching to a visible-password type swaps the icon to the slashed eye.
                		// The font is set again after each setInputType call, since changing the
                		// input type can reset the typeface.
                		oldPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                		oldPass.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_slash, 0);
                        type = ResourcesCompat.getFont(requireContext(), R.font.open_sans__regular);
	            		oldPass.setTypeface(type);
                		oldPasswordNotVisible = 0;
                	}
                	else {
                		oldPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                		oldPass.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye, 0);
                        type = ResourcesCompat.getFont(requireContext(), R.font.open_sans__regular);
	            		oldPass.setTypeface(type);
                		oldPasswordNotVisible = 1;
                	}
	            	// After the input type change, the cursor is put back at the end of the text.
	            	oldPass.setSelection(oldPass.length());
	            	return true;	            	
                }
            }
            return false;
        });
		// The same toggle as the old-password field, driven by newPasswordNotVisible.
		newPass.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_UP){
                if(event.getRawX() >= (newPass.getRight() - newPass.getCompoundDrawables()[2].getBounds().width())) {
                	Typeface type;
                	
                	if (newPass.length() == 0) {
                		return false;
                	}
                	if(newPasswordNotVisible == 1) {
                		newPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                		newPass.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_slash, 0);
                        type = ResourcesCompat.getFont(requireContext(), R.font.open_sans__regular);
	            		newPass.setTypeface(type);
                		newPasswordNotVisible = 0;
                	}
                	else {
                		newPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                		newPass.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye, 0);
                        type = ResourcesCompat.getFont(requireContext(), R.font.open_sans__regular);
	            		newPass.setTypeface(type);
                		newPasswordNotVisible = 1;
                	}
                	newPass.setSelection(newPass.length());
                	return true;	            	
                }
            }
            return false;
        });
		// The same toggle again, for the repeated new password.
		newPassAgain.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_UP){
                if(event.getRawX() >= (newPassAgain.getRight() - newPassAgain.getCompoundDrawables()[2].getBounds().width())) {
                	Typeface type;
                	
                	if (newPassAgain.length() == 0) {
                		return false;
                	}
                	if(newPasswordAgainNotVisible == 1) {
                		newPassAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                		newPassAgain.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_slash, 0);
                        type = ResourcesCompat.getFont(requireContext(), R.font.open_sans__regular);
	            		newPassAgain.setTypeface(type);
                		newPasswordAgainNotVisible = 0;
                	}
                	else {
                		newPassAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                		newPassAgain.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye, 0);
                        type = ResourcesCompat.getFont(requireContext(), R.font.open_sans__regular);
	            		newPassAgain.setTypeface(type);
                		newPasswordAgainNotVisible = 1;
                	}
                	newPassAgain.setSelection(newPassAgain.length());
                	return true;	            	
                }
            }
            return false;
        });
		
		Button buttonDoPasswordUpdate = (Button)		view.findViewById(R.id.buttonDoPasswordUpdate);
		// The checks run in order, mismatch first and then length, and the request is sent only
		// when both pass.
		buttonDoPasswordUpdate.setOnClickListener(v -> {      
            
            AlertDialogFragment tmpFragment = null;

            // If the two new entries differ, a dialog is shown and nothing is sent.
            if ( ! newPass.getText().toString().equals( newPassAgain.getText() . toString() ) )
            {
            	tmpFragment = AlertDialogFragment.newInstance( 2, 
                	                                       null,
                	                                       null,
                	                                       getString(R.string.force_password_change_message_new_passwords_match_error),
                	                                       null, true, null, 
                	                                       getString(R.string.activate_fragment_button_ok), null );
            	tmpFragment.show(getFragmentManager(), "dialog");
            }
            else
            {
            	// 8 to 30 symbols
            	if ( ( 8 <= newPass.getText().toString().length() ) &&
                     ( 30 >= newPass.getText().toString().length() ))
            	{
                	// Reached only for 8 to 30 characters inclusive, checked on newPass alone
                	// since both entries are equal here; e.g. 7 or 31 characters go to the
                	// length-error branch instead.
                	HashMap<String,String> post = new HashMap<String, String>();
                    
                    post.put( "Username"       , mUsername.getText().toString() );
                    // The old and new passwords are sent as MD5_Hash digests rather than as typed
                    // text; the username is sent as is.
                    post.put( "Password"        , JsonParser.MD5_Hash( oldPass.getText().toString() ));
                    post.put( getString(R.string.post_ChangeCustomerPassword_NewPassword), JsonParser.MD5_Hash( newPass.getText().toString() ));
                	
                    // The server method name is also the partial URL that JsonParser appends to
                    // the base address.
                    new JSONParse( getString(R.string.server_method_ChangeCustomerPassword), post).execute();
            	}
            	else
            	{
            		AlertDialogFragment tmpFragm = AlertDialogFragment.newInstance( 2, 
                                   null,
                                   null,
                                   getString(R.string.force_password_change_message_new_passwords_length_error),
                                   null, true, null, 
                                   getString(R.string.activate_fragment_button_ok), null );
                    tmpFragm.show(getFragmentManager(), "dialog");
            	}
            }
        });
		return view;
	}
	
    /**
     * Runs one server call: it shows a loading dialog, posts through JsonParser.getJSONFromUrl off
     * the main thread, then acts on the reply's error code. As an inner class it uses the
     * fragment's view model, listener and resources.
     */
    private class JSONParse extends AsyncTask<String, String, JSONObject> 
    {
        private final String mMethod;
        private final HashMap<String, String> mPostParameres;
        private LoadingDialog pDialog;
    
        public JSONParse(String Method, HashMap<String, String> postParameters)
        {
            mMethod = Method;
            mPostParameres = postParameters;
            
            // Only the change-password method is accepted; any other name fails at construction,
            // before anything runs.
            if ( !mMethod.equals( getString( R.string.server_method_ChangeCustomerPassword ) ) )
            {
				throw new IllegalArgumentException("Unknown action..."+mMethod);
            }
        }
       
        @Override
        protected void onPreExecute() 
        {       
    	    if ((pDialog != null) && pDialog.isShowing())
    	    {
        	    return;	        	
    	    }
    	    pDialog = new LoadingDialog(getActivity());
    	    pDialog.show();    	    
        }
       
        @Override
        protected JSONObject doInBackground(String... params) 
        {	   
            // If the fragment has been detached, no request is made and null is passed on to
            // onPostExecute.
            if (getContext() != null)
            {
		        // The session ID from UserData goes out as the Session-ID header when it is
		        // non-empty.
		        return JsonParser.getJSONFromUrl( getActivity(), mMethod, UserData.getSessionId(), "POST", mPostParameres );
            }
            return null;
        }
       
        @Override
        protected void onPostExecute(JSONObject json) 
        {
    	    // A cancelled task returns without dismissing the dialog or touching the UI.
    	    if (isCancelled())
    	    {
    	    	return;
    	    }

            try
            {
	            // The dialog is dismissed first, so it closes even when the reply is null and the
	            // lookup below throws into the catch.
	            pDialog.dismiss();
	            
	            // Real replies and JsonParser's local failure object both carry code and message
	            // under "error".
	            JSONObject errorObject = json.getJSONObject("error");
	            
	            int Code          = errorObject.getInt("code");
	            String Message      = errorObject.getString("message");
	
		        // Codes are matched against resource integers. Renew-activation and
		        // no-longer-subscribed both count as the renewal case.
		        boolean CodeSessionExpired = ( getResources().getInteger( R.integer.code_session_expired ) == Code );
	            boolean KodRenewActivation = (( getResources().getInteger( R.integer.code_please_renew_your_activation ) == Code )||
		        							  ( getResources().getInteger( R.integer.code_device_is_not_longer_subscribed ) == Code ));
	            
	            // Success needs code 0 together with exactly the message "Ok."; code 0 with any
	            // other message falls through to the error dialog.
	            if ( ( Code == 0 ) && ( Message.equals("Ok.")))
	            {
                    if (mMethod.equalsIgnoreCase(getString(R.string.server_method_ChangeCustomerPassword))) {
                        // After the password change, PIN and biometric login are turned off and
                        // the biometric login state is refreshed.
                        mViewModel.disablePin();
                        mViewModel.disableBiometric();
                        mViewModel.updateLoginBiometric();

						// This is the only dialog in this class built with the fragment as its
						// listener argument; onPositiveButtonClicked then logs out and opens the
						// login fragments.
						AlertDialogFragment.newInstance(
				    			1,
								null,
								getString(R.string.password_has_been_updated),
								"",
				    			"",
								false,
								getMeFragment(),
				    			getString( android.R.string.ok ),
				    			null).show(getFragmentManager(), "dialog");
                    }
                }
	            else if ( CodeSessionExpired || KodRenewActivation )
                {
                    pDialog.dismiss();
                    // The first argument is true for the renewal codes and false for plain session
                    // expiry; the server's message is passed along.
                    mListener.exitSession(KodRenewActivation, Message);
                }
                else
                {
                	// Any other code is shown as the error-code label followed by the number, e.g.
                	// the label then 17 for code 17, with the server message as a further text
                	// argument.
                	AlertDialogFragment.newInstance( 0,
	                             			   null,
	                             			   getString(R.string.alert_dialog_error_title),
	                             			   getString(R.string.error_dialog_string_code) + Code,
	                             			   Message, true, null, 
	                             			   getString( android.R.string.ok ), null ).show(getFragmentManager(), "dialog");
                }
	            
            }
            catch (Exception e)
            {
                // A missing key, a null reply or a fragment detached before getResources ends
                // here, and is only printed.
                e.printStackTrace();
            }
        }
    }

	/**
	 * Fails with ClassCastException unless the host activity implements ActionListener, which the
	 * session-expiry path calls.
	 */
	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		try {
			mListener = (ActionListener) context;
		} catch (final ClassCastException e) {
			throw new ClassCastException(context + " must implement ActionListener");
		}
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so that a detached fragment no longer refers to the activity.
		mListener = null;
	}

	@Override
	public void onNegativeButtonClicked() {
    	/* No operation */
    }
    
    @Override
	public void onPositiveButtonClicked() {
		// Logs out in the view model before adding the login fragments, passing whether PIN login
		// is still active.
		mViewModel.initLogout();
		FragmentExtensionsKt.addLoginFragments(this, mViewModel.isPinActivated());
    }
    
    @Override
	public void onCancelEvent() {
    	/* No operation */
    }
    
    @Override
	public void onItemSelected(int Index) {
    	/* No operation */
    }

    /**
     * Lets code inside the JSONParse inner class pass the fragment, where this would mean the
     * task.
     */
    private Fragment getMeFragment(){ return this; }
}
