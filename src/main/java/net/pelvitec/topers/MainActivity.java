package net.pelvitec.topers;

import adrt.ADRTLogCatReader;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

	private EditText inputLink;
	private Button btnGo;
	private Button btnInfo;
	boolean status;
	JSONObject json = null;
	String responseText = "";
	HttpResponse response;
	final Context context = this;
	private static InterstitialAd interstitial;
	TextView COUNT_T;
	TextView COUNT_AG;
    Menu myMenu = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// When offline, the views and listeners below are never set up, so nothing else here
		// touches inputLink.
		if (isOnline()==false){
		finish();
		startActivity(new Intent(getBaseContext(), ErrorActivity.class));
		} else {
		
			// The result is shown through COUNT_T and COUNT_AG, which onResume looks up.
			new GetProxyCount(context).execute();			
			setUpInterstitial();
			
			inputLink = findViewById(R.id.input_link);
			btnGo = findViewById(R.id.btn_go);
			btnInfo = findViewById(R.id.btn_info);

			btnGo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
				   validate();	
				}
			});
			btnInfo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
				   GoInfo();	
				}
			});
		}
	}

    /**
     * Creates the one static interstitial, loads the first ad, and loads a new one after each
     * close so the next show has an ad ready.
     */
    public void setUpInterstitial(){

		interstitial = new InterstitialAd(MainActivity.this);

		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		interstitial.loadAd(new AdRequest.Builder().build());

		interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
		
				interstitial.loadAd(new AdRequest.Builder().build());
		
				}
		
				});

   }

			
    /**
     * Needs setUpInterstitial to have run first; if no ad has loaded yet, nothing is shown.
     */
    public static void showInterstitial() {

				if (interstitial.isLoaded()) {

				interstitial.show();

				}

		}

	/**
	 * Also stores the result in status; no active network counts as offline.
	 */
	public boolean isOnline() {
	ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni != null && ni.isConnected()) {
		status = true;
		return true;
		}
		else  status = false;
		return false;
	}

	
	@Override
    protected void onResume() {    	
		COUNT_T = findViewById(R.id.count_t);
		COUNT_AG = findViewById(R.id.count_ag);
		 super.onResume();
		}

	// Получение списка ip по API (не используется)
	private class GetProxy extends AsyncTask<Void, Void, Void> {

		public Context context;

		public GetProxy(Context context){
		this.context = context;
		} 

		@Override
		protected void onPreExecute() {
		super.onPreExecute();
		}
		
		@Override
		protected Void doInBackground(Void... params) {

		HttpClient mHttpClient = new DefaultHttpClient();
		HttpPost mHttpPost = new HttpPost("https://proxy-stats.example/api.php?json=count");
		
			try {
			response = mHttpClient.execute(mHttpPost);

			responseText = EntityUtils.toString(response.getEntity(), "UTF-8");
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
			JSONArray jArray = new JSONArray(responseText);
			json = jArray.getJSONObject(0);
			} catch (JSONException e) {	
				e.printStackTrace();
			} catch (Exception e) {	
				e.printStackTrace();	
			}
		return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
		try {
			
			 String COUNT = json.getString("proxy");
			 
			 COUNT_T.setText("Список ip: "+COUNT);

			 COUNT_T = findViewById(R.id.count_t);
			
			}
			catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}
		
		// Класс получения данных по API
	private class GetProxyCount extends AsyncTask<Void, Void, Void> {

		public Context context;

		public GetProxyCount(Context context){
		this.context = context;
		} 

		@Override
		protected void onPreExecute() {
		super.onPreExecute();
		}
		
		@Override
		protected Void doInBackground(Void... params) {

		//http client
		HttpClient mHttpClient = new DefaultHttpClient();
		//post header
		HttpPost mHttpPost = new HttpPost("http://proxy-stats.example/api.php?json=count");
		
		//http response
		
			try {
			// Request errors are only printed, so responseText keeps its previous value, which
			// starts as "".
			response = mHttpClient.execute(mHttpPost);

			responseText = EntityUtils.toString(response.getEntity(), "UTF-8");
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}


		// конвертация ответа в массив
			try {
			// An empty or non-array response throws here and leaves json as it was, so
			// onPostExecute returns early.
			JSONArray jArray = new JSONArray(responseText);
			// Only the first element is read; an empty array throws JSONException, which is
			// caught.
			json = jArray.getJSONObject(0);
			} catch (JSONException e) {	
				e.printStackTrace();
			} catch (Exception e) {	
				e.printStackTrace();	
			}
		return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
		// нет данных, если запрос или разбор ответа не удался
		if (json == null) {
			return;
		}
		try {
			
			 // A missing "proxy" or "agent" key throws; if only "agent" is missing, the proxy
			 // count is already shown.
			 String COUNT = json.getString("proxy");
			 
			 COUNT_T.setText(getString(R.string.msg_proxy)+": "+COUNT);
			 
			 COUNT = json.getString("agent");
			 
			 COUNT_AG.setText(getString(R.string.msg_agent)+": "+COUNT);

			
			}
			catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}
	
	private boolean validate() {
		boolean valid = true;
		String link=inputLink.getText().toString();
		// Input shorter than 3 characters, including empty, gets an error on the field and starts
		// nothing.
		if (link.isEmpty() || link.length()<3) {
			inputLink.setError(getString(R.string.err_msg_link));
			valid = false;
		} else {
			inputLink.setError(null);
			// WebActivity is started before the interstitial is shown.
			openLink();
			showInterstitial();
		}
		
		return valid;
	}

	private void openLink() {

Intent intent = new Intent(this, WebActivity.class);

		// The text goes as typed, untrimmed, under the extra key "link".
		intent.putExtra("link",inputLink.getText().toString());

		startActivity(intent);
		Toast.makeText(getApplicationContext(), getString(R.string.msg_start), Toast.LENGTH_SHORT).show();
	}
	
	
	private void GoInfo() {

		startActivity(new Intent(getBaseContext(), AppActivity.class));
				
		showInterstitial();

			
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handled items still fall through to the superclass call below.
		switch (item.getItemId()) {
			case R.id.action_clip:
		        startActivity(new Intent(getBaseContext(), SettingsActivity.class));
				break;

			case R.id.action_help:
				// Помощь
				final Dialog HelpDialog = new Dialog(context);
				HelpDialog.setContentView(R.layout.activity_help);
				HelpDialog.show();
				break;

			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		myMenu = menu;
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}	
}
