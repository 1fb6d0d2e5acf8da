/*
 * Sends HTTPS requests to the server base address held in resources and returns the reply as a
 * JSONObject. getJSONFromUrl checks connectivity with isNetworkAvailable and sets timeouts. It
 * adds identity headers from generateDeviceInfo and generateDeviceVersionInfo, plus the stored
 * installation ID, the session and the locale. For POST it writes a form-encoded body, then reads
 * the reply through readStream. Any failure is reported to Crashlytics and turned into a local
 * object with a code and a message under "error", so callers read one shape either way. MD5_Hash
 * is a separate helper that hashes text into lowercase hex.
 */
package com.alvobex.dsk_smart_business;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser
{
	/**
	 * Timeouts in milliseconds, applied to each connection in getJSONFromUrl.
	 */
	private static final int INT_CONNECT_TIMEOUT = 60001;
	private static final int INT_READ_TIMEOUT = 60000;

	/**
	 * Reads the whole stream as text in the platform default charset and ends every line with
	 * "\n", whatever terminator the server used. An IOException mid-read is only printed, so the
	 * caller gets the text read so far, which then usually fails JSON parsing. The stream is
	 * closed in every case.
	 */
	private static String readStream(InputStream in) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		StringBuilder sb = new StringBuilder();
		try {
			String inputLine;
			while ((inputLine = reader.readLine()) != null)
				sb.append(inputLine).append("\n");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
	
	/**
	 * Performs one request and returns the parsed body. On failure it returns an object whose
	 * "error" member holds a code and a localized communication-error message, and it returns null
	 * only if building that object throws. It does network I/O, which Android forbids on the main
	 * thread, so callers run it in the background, as the fragment's AsyncTask does. For POST,
	 * postParameters must be non-null; other methods ignore it.
	 */
	public static JSONObject getJSONFromUrl( Context context, String partialUrl, String mSessionId, String Method, HashMap<String,String> postParameters )
	{
		HttpsURLConnection conn	=	null;
    	try
        {        	    	

			URL url = new URL(context.getString(R.string.url_dsk) + partialUrl);
			// Having no connected network becomes the same error object, through the catch below.
			if (isNetworkAvailable(context) == false)
	    	{
				throw(new Exception(context.getString(R.string.bad_internet)));
	    	}
			
        	conn = (HttpsURLConnection) url.openConnection();			        	

        	ConnSetter.setConnection(conn, context);
        	conn.setUseCaches(false);
		    conn.setReadTimeout(INT_READ_TIMEOUT);
		    conn.setConnectTimeout(INT_CONNECT_TIMEOUT);	        
		    conn.setRequestProperty("X-Device-Info", generateDeviceInfo());
		    conn.setRequestProperty("X-Version-Info", generateDeviceVersionInfo(context));
		    conn.setRequestProperty("Response-Format", "JSON");

		    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		    // An empty string is sent when no installation ID has been stored yet.
		    conn.setRequestProperty("Installation-ID-1", settings.getString("installationID",""));
		    // The session header is sent only when a non-empty session ID is given.
		    if ( ( mSessionId != null ) && ( !mSessionId.isEmpty() ))
		        conn.setRequestProperty("Session-ID", mSessionId);

		    // Only the bg and en locale values are accepted. Any other stored value throws, and
		    // the catch turns that into the error object without sending the request.
		    String applicationLocale =  settings.getString(context.getString(R.string.preferences_user_locale), context.getString(R.string.preferences_user_locale__default));
		    if ( applicationLocale.equalsIgnoreCase(context.getString(R.string.preferences_user_locale__bg)) || applicationLocale.equalsIgnoreCase(context.getString(R.string.preferences_user_locale__en))) {
				conn.setRequestProperty(context.getString(R.string.header_accept_language), applicationLocale);
			} else {
				throw new IllegalArgumentException("Unexpected language.");
			}

		    conn.setRequestMethod(Method);
		    
		    // Output must be enabled before connect(), otherwise getOutputStream() fails for the
		    // body write below.
		    if (Method.equals("POST"))
		    {
		    	conn.setDoOutput(true);		    	
		    }
		    		    
		    conn.connect();

		    if (Method.equals("POST"))
		    {
		    	// Each key and value is URL-encoded in UTF-8 and the pairs are joined with &, e.g.
		    	// {a=1, b=x y} gives a=1&b=x+y, in HashMap iteration order, which is not fixed.
		    	OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream());
		    	ArrayList<String> dataToSend = new ArrayList<>();
		    	for (Map.Entry<String, String> entry : postParameters.entrySet()) {
		    		dataToSend.add(URLEncoder.encode(entry.getKey(), "UTF-8") + "=" + URLEncoder.encode(entry.getValue(), "UTF-8"));
				}
		    	
		    	writer.write(TextUtils.join("&", dataToSend));
		    	writer.flush();
		    }
		    
		    // getInputStream() throws for error HTTP status codes, which lands in the catch below
		    // like any other failure.
		    InputStream in = new BufferedInputStream(conn.getInputStream());
            String result = readStream(in);
            // The body must be a single JSON object; an array or non-JSON text throws
            // JSONException.
            JSONObject json = new JSONObject(result);

	        return json;
        }
        catch (Exception e) 
        {
        	FirebaseCrashlytics.getInstance().recordException(e);
	        e.printStackTrace();

            try
            {
                JSONObject errorMessageObject = new JSONObject();
                // The fields mirror a server reply, because the caller reads "code" and "message"
                // from the "error" member.
                errorMessageObject.put("code", e.hashCode());
                errorMessageObject.put("message", e.getMessage());
                // This second put replaces the exception text, so the user always sees the
                // localized communication-error string.
                errorMessageObject.put("message", context.getString(R.string.communication_error));

                // The error object is placed under "error" of itself
                JSONObject json = errorMessageObject.put("error", errorMessageObject);

                return json;
            }
            catch (JSONException e1)
            {
                e1.printStackTrace();
            }
        }
        finally
        {
        	// Disconnect runs on success and on failure alike, after the return value has been
        	// computed.
        	if (conn != null)
        		conn.disconnect();
        	
        	System.gc();     	
        }
    
        // Reached only when building the error object throws JSONException.
        return null;
	}

	private static String generateDeviceInfo(){
		// Produces "Android $<release>$p$<brand>/<model>": the OS release, a fixed p, then brand
		// and model, separated by $ and /.
		return new StringBuilder( "Android $" ).append( Build.VERSION.RELEASE ).append( "$" ).append( "p" ).append( "$" ).append( Build.BRAND ).append( "/" ).append( Build.MODEL ).toString();
	}

	/**
	 * Builds "Android $ code: <versionCode> $ name: <versionName>" from this package's info. If
	 * the lookup fails, code 0 and an empty name are sent.
	 */
	private static String generateDeviceVersionInfo( Context context ){
		long code = 0L;
		String name = "";
		try{
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),PackageManager.GET_META_DATA);
			name = pInfo.versionName;
			code = pInfo.getLongVersionCode();
		}catch (PackageManager.NameNotFoundException e) {
		}
		return new StringBuilder( "Android $ code: " ).append( code ).append( " $ name: " ).append( name ).toString();
	}

	/**
	 * Returns the MD5 of the text as 32 lowercase hex digits, or null if any step throws,
	 * including for a null s. The text is first encoded as UTF-16LE and those bytes are decoded as
	 * UTF-8. So "ab" becomes a, NUL, b, NUL, and the four bytes of that string in the default
	 * charset (UTF-8 on Android) are what get hashed. Input whose UTF-16LE bytes are not valid
	 * UTF-8, such as é (E9 00), makes the decoder throw, so the method returns null.
	 */
	public static String MD5_Hash( String s ) {
		try {
			CharBuffer input = CharBuffer.wrap(s);
			ByteBuffer bytes = StandardCharsets.UTF_16LE.newEncoder().encode(input);
			CharBuffer utf8chars = StandardCharsets.UTF_8.newDecoder().decode(bytes);
			s = utf8chars.toString();
			MessageDigest m = MessageDigest.getInstance("MD5");
			m.reset();
			m.update(s.getBytes());
			byte[] digest = m.digest();
			// Each digest byte yields two hex digits, high nibble first, so 16 bytes give 32
			// characters; e.g. 0xA5 gives "a5". Masking before the shift drops the sign bits of
			// negative bytes.
			StringBuilder hexString = new StringBuilder(digest.length << 1);
			for (byte b : digest) {
				hexString.append(Character.forDigit((b & 0xF0) >> 4, 16));
				hexString.append(Character.forDigit((b & 0x0F), 16));
			}
			return hexString.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * True only when there is an active network and it reports itself connected; a null active
	 * network counts as offline.
	 */
	private static boolean isNetworkAvailable(Context context)
	{
		ConnectivityManager connectivityManager	= ( ConnectivityManager ) context.getSystemService( Context.CONNECTIVITY_SERVICE );
	    NetworkInfo activeNetworkInfo			= 	connectivityManager.getActiveNetworkInfo();

	    if ( activeNetworkInfo != null )
	    {
	    	if ( activeNetworkInfo.isConnected() )
	    	{
	    		return true;
	    	}
	    }
		return false;
	}
}
