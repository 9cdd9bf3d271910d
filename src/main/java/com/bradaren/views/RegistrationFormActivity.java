/*
 * Shows a full-screen registration form whose widget sizes and margins are scaled from the current
 * display against an 800x1280 reference, then validates the entries and sends them to a server. A
 * touch on the register label runs hasInvalidField, which copies the widget text into shared
 * fields and stops at the first bad entry. On success the values are packed into a
 * REGISTRATIONDETAILS object and HttpAsyncTask posts them as JSON through registerRequest, which
 * reports back through its return value and the responceMessage field. onPostExecute then either
 * shows a dialog, or records that the first run is done, starts a mail task built from the same
 * shared fields, and moves to the dashboard.
 */
package com.bradaren.views;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bradaren.pojo.AppUtils;
import com.bradaren.pojo.REGISTRATIONDETAILS;
import com.bradaren.utils.CustomDialogClass;
import com.bradaren.utils.GMailSender;
import com.vignanajyothiapp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class RegistrationFormActivity extends Activity {
	private EditText surnameET, emailET, nameET, mobileET, cityET;
	/**
	 * Filled by hasInvalidField on every register touch, valid or not, and read later on a
	 * background thread by AsynchTaskFor_mail.sendmail, so they hold whatever the last touch read.
	 */
	String emailid, name, surname, mobileNo, city, education;
	String EmailPattern;
	/**
	 * dataForServer is assigned only after validation passes, and registerRequest reads it on the
	 * background thread started right after that assignment.
	 */
	REGISTRATIONDETAILS dataForServer, recordsStored;

	private TextView RegisterBtn;
	/**
	 * Static, so they are shared by every instance; onCreate overwrites them with the real pixel
	 * size before any layout value is computed.
	 */
	public static int curScrenWidth, curScrenHeit;
	/**
	 * Reference design size: each scaled value is current * design / default in int arithmetic,
	 * truncated, e.g. a 686 px width on a 720 px screen gives 720*686/800 = 617.
	 */
	public static int defaultScrenWidth = 800, defaultScrenHeit = 1280;
	ProgressDialog mProgressDialog;
	private Spinner educationSP;
	CheckBox pgdm, mba;
	public ImageView home, signout;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	GMailSender sender = null;
	/**
	 * Sender address and password handed to the mail sender in onPostExecute; the same address is
	 * used as the mail's from field.
	 */
	String sorce_email = "sender@mail.example";
	String mail_password = "YOUR_MAIL_PASSWORD";
	/**
	 * Endpoint that doInBackground passes to registerRequest for the JSON POST.
	 */
	String registerurl = "https://admissions.example/rest/app/register";
	/**
	 * Cleared at the start of each registerRequest and filled from the server's message or
	 * errorMessage; onPostExecute shows it when the result is "fail".
	 */
	String responceMessage = "";

	Animation animTranslate;
	Bitmap tempbit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		// Hide the title bar and go full screen
		RegistrationFormActivity.this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		RegistrationFormActivity.this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Metrics are read again after the full-screen flag is set, and these values drive every
		// size computed below.
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		curScrenHeit = displaymetrics.heightPixels;
		curScrenWidth = displaymetrics.widthPixels;

		// Int math is done before the float store: on a 1080 px wide screen 1080*22/800 gives 29,
		// not 29.7; the 720x1280 case uses 16 instead, giving 14 rather than 19.
		float txtSizeScrol = ((curScrenWidth * 22) / defaultScrenWidth);
		if ((curScrenHeit == 1280) && (curScrenWidth == 720)) {
			txtSizeScrol = ((curScrenWidth * 16) / defaultScrenWidth);
		}

		recordsStored = new REGISTRATIONDETAILS();
		// setContentView comes after requestWindowFeature, which Android requires; asking for a
		// window feature after content is set throws.
		setContentView(R.layout.activity_registration);

		animTranslate = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.anim_translate);

		RelativeLayout relitiv_main_layout = (RelativeLayout) findViewById(R.id.relitiv_main_layout);
		// The controller attached to the root layout animates the children in as the layout is
		// first drawn.
		LayoutAnimationController controller = AnimationUtils
				.loadLayoutAnimation(this, R.anim.list_layout_controller);
		relitiv_main_layout.setLayoutAnimation(controller);

		// -----------Header Image & Logo-----------//

		RelativeLayout strip = (RelativeLayout) findViewById(R.id.header_include_registration);
		// Header height is 116 px at the reference height, e.g. 1920*116/1280 = 174 px on a 1920
		// px tall screen.
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, curScrenHeit * 116
						/ defaultScrenHeit);

		strip.setLayoutParams(rlp);
		
		// The image strip spans the full reference width and 70 reference px in height, and sits
		// directly below the header.
		rlp = new RelativeLayout.LayoutParams((curScrenWidth * 800)
				/ defaultScrenWidth, (curScrenHeit * 70) / defaultScrenHeit);

		ImageView rigistration_top_lapha_img2 = (ImageView) findViewById(R.id.rigistration_top_lapha_img2);

		rlp.addRule(RelativeLayout.BELOW, R.id.header_include_registration);
		rigistration_top_lapha_img2.setLayoutParams(rlp);

		

		home = (ImageView) findViewById(R.id.home);
		rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		rlp.setMargins( (curScrenWidth*20)/defaultScrenWidth, 0, 0, 0);
		rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		rlp.addRule(RelativeLayout.CENTER_VERTICAL);
		home.setLayoutParams(rlp);
		// INVISIBLE keeps the icon's space in the header, unlike the GONE icons below, which take
		// no space.
		home.setVisibility(View.INVISIBLE);
		
		ImageView back = (ImageView) findViewById(R.id.back);
		back.setVisibility(View.GONE);
		ImageView download = (ImageView) findViewById(R.id.download);
		download.setVisibility(View.GONE);
		ImageView call = (ImageView) findViewById(R.id.call);
		call.setVisibility(View.GONE);
		

		home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),DashBoardActivity.class);
				startActivity(i);
				
			}
		});

		// ---------------Email ET-----------------------//

		emailET = (EditText) findViewById(R.id.emailET);
		tempbit = AppUtils.getBitmap("email", this);
		// Reference size of each of the five text fields; on 1080x1920 this gives 1080*686/800 =
		// 926 wide and 1920*76/1280 = 114 high.
		int tempx = 686;
		int tempy = 76;
		rlp = new RelativeLayout.LayoutParams(
				(curScrenWidth * tempx) / defaultScrenWidth,
				(curScrenHeit * tempy) / defaultScrenHeit);
		// Left margin is scaled by the width ratio, while top and right margins are scaled by the
		// height ratio.
		rlp.setMargins((curScrenWidth * 50) / defaultScrenWidth,
				(curScrenHeit * 50) / defaultScrenHeit,
				(curScrenHeit * 40) / defaultScrenHeit, 0);
		rlp.addRule(RelativeLayout.BELOW, R.id.rigistration_top_lapha_img2);
		emailET.setHint("EMAIL ID");
		emailET.setTextSize(txtSizeScrol);
		emailET.setLayoutParams(rlp);

		// A touch blanks the hint to a single space; returning false lets the EditText still take
		// the touch for focus and cursor placement.
		emailET.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				emailET.setHint(" ");
				return false;
			}
		});

		// The hint comes back only when focus is lost, so it stays blank while the field is
		// focused, even if the field is empty.
		emailET.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean focused) {
				if (!focused) {
					emailET.setHint("EMAIL ID");
				}

			}
		});

		emailET.getText().toString().trim();

		int width_email = (curScrenWidth * 50) / defaultScrenWidth;
		int height_email = (curScrenWidth * 200) / defaultScrenWidth;
		int bottomMargin_email = (curScrenHeit * 120) / defaultScrenHeit;
		int rightMargin_email = (curScrenHeit * 200) / defaultScrenHeit;

		// -------------------Surname ET with Hint ------------------//
		surnameET = (EditText) findViewById(R.id.passwordET);
		tempbit = AppUtils.getBitmap("email", this);
		rlp = new RelativeLayout.LayoutParams(
				(curScrenWidth * tempx) / defaultScrenWidth,
				(curScrenHeit * tempy) / defaultScrenHeit);
		rlp.setMargins((curScrenWidth * 50) / defaultScrenWidth,
				(curScrenHeit * 50) / defaultScrenHeit,
				(curScrenHeit * 40) / defaultScrenHeit, 0);
		// Fields are stacked by BELOW rules in the chain email, passwordET (the surname field),
		// name, mobile, city, spinner, courses, register, so moving one field means updating the
		// rule of the field that follows it.
		rlp.addRule(RelativeLayout.BELOW, R.id.emailET);
		surnameET.setHint("SURNAME");
		surnameET.setTextSize(txtSizeScrol);
		surnameET.setLayoutParams(rlp);

		surnameET.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				surnameET.setHint(" ");
				return false;
			}
		});

		surnameET.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean focused) {

				if (!focused) {
					surnameET.setHint("SURNAME");
				}

			}
		});

		// ------------------------Surname ET-------------------------//

		// --------------------Name ET with Hint----------------------//
		nameET = (EditText) findViewById(R.id.nameET);
		tempbit = AppUtils.getBitmap("email", this);
		rlp = new RelativeLayout.LayoutParams(
				(curScrenWidth * tempx) / defaultScrenWidth,
				(curScrenHeit * tempy) / defaultScrenHeit);
		rlp.setMargins((curScrenWidth * 50) / defaultScrenWidth,
				(curScrenHeit * 50) / defaultScrenHeit,
				(curScrenHeit * 40) / defaultScrenHeit, 0);
		rlp.addRule(RelativeLayout.BELOW, R.id.passwordET);

		nameET.setHint("NAME");
		nameET.setTextSize(txtSizeScrol);
		nameET.setLayoutParams(rlp);

		nameET.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				nameET.setHint(" ");
				return false;
			}
		});

		nameET.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean focused) {
				if (!focused) {
					nameET.setHint("NAME");
				}
			}
		});
		// ----------------------Name ET---------------------//

		// ----------------Mobile Number ET with Hint----------------//

		mobileET = (EditText) findViewById(R.id.mobileNumberET);
		tempbit = AppUtils.getBitmap("email", this);
		rlp = new RelativeLayout.LayoutParams(
				(curScrenWidth * tempx) / defaultScrenWidth,
				(curScrenHeit * tempy) / defaultScrenHeit);
		rlp.setMargins((curScrenWidth * 50) / defaultScrenWidth,
				(curScrenHeit * 50) / defaultScrenHeit,
				(curScrenHeit * 40) / defaultScrenHeit, 0);
		rlp.addRule(RelativeLayout.BELOW, R.id.nameET);
		mobileET.setHint("MOBILE NUMBER");
		mobileET.setLayoutParams(rlp);
		mobileET.setTextSize(txtSizeScrol);

		mobileET.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				mobileET.setHint(" ");
				return false;
			}
		});

		mobileET.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean focused) {
				if (!focused) {
					mobileET.setHint("MOBILE NUMBER");
				}
			}
		});

		// -----------------Mobile Number ET----------------//

		// ---------------City of Residence ET------------//

		cityET = (EditText) findViewById(R.id.cityET);
		tempbit = AppUtils.getBitmap("email", this);
		rlp = new RelativeLayout.LayoutParams(
				(curScrenWidth * tempx) / defaultScrenWidth,
				(curScrenHeit * tempy) / defaultScrenHeit);
		rlp.setMargins((curScrenWidth * 50) / defaultScrenWidth,
				(curScrenHeit * 50) / defaultScrenHeit,
				(curScrenHeit * 40) / defaultScrenHeit, 0);
		rlp.addRule(RelativeLayout.BELOW, R.id.mobileNumberET);
		cityET.setHint("CITY/TOWN");
		cityET.setTextSize(txtSizeScrol);
		cityET.setLayoutParams(rlp);

		cityET.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				cityET.setHint(" ");
				return false;
			}
		});

		cityET.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean focused) {
				if (!focused) {
					cityET.setHint("CITY/TOWN");
				}
			}
		});
		// City of Residence ----------------//

		// ------------------Spinner ET--------------------//

		educationSP = (Spinner) findViewById(R.id.educationspinner);
		tempbit = AppUtils.getBitmap("email", this);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.setMargins((curScrenWidth * 50) / defaultScrenWidth,
				(curScrenHeit * 50) / defaultScrenHeit,
				(curScrenHeit * 40) / defaultScrenHeit, 0);
		rlp.addRule(RelativeLayout.BELOW, R.id.cityET);
		// The prompt titles the spinner's dialog; hasInvalidField rejects a selected item whose
		// text is "EDUCATION", compared ignoring case.
		educationSP.setPrompt("EDUCATION");
		educationSP.setLayoutParams(rlp);

		// --------------EDUCATION SPINNER---------------//

		// -------------------Courses of Interest Layout-----------------//

		LinearLayout coursesLinearLay = (LinearLayout) findViewById(R.id.coursesLay);

		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.BELOW, R.id.educationspinner);
		// Only the left padding is scaled; the other sides stay 0.
		coursesLinearLay.setPadding(
				(curScrenWidth * 10) / defaultScrenWidth, 0, 0, 0);
		coursesLinearLay.setLayoutParams(rlp);

		// ***************TextView "Courses" ************//

		TextView courseTv = (TextView) findViewById(R.id.courseDetails);
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		courseTv.setTextColor(Color.BLACK);
		courseTv.setTextSize(txtSizeScrol);
		courseTv.setPadding((curScrenWidth * 50) / defaultScrenWidth, 0, 0, 0);
		courseTv.setLayoutParams(llp);

		// ****************Textview for MBA course******************//
		TextView mbaTv = (TextView) findViewById(R.id.mbaTv);
		llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mbaTv.setTextColor(Color.BLACK);
		mbaTv.setTextSize(txtSizeScrol);

		mbaTv.setLayoutParams(llp);

		// ****************Textview for PGDM course******************//
		TextView pgdmTv = (TextView) findViewById(R.id.pgdmTv);
		llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		pgdmTv.setTextColor(Color.BLACK);
		pgdmTv.setTextSize(txtSizeScrol);
		pgdmTv.setLayoutParams(llp);

		// **************Check boxes*********************//

		pgdm = (CheckBox) findViewById(R.id.pgdmCb);
		llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Scale is a drawing transform with float ratios, e.g. 1080/800 = 1.35 across and
		// 1920/1280 = 1.5 down, and it does not change the wrap_content size the layout reserves.
		pgdm.setScaleX(1.0f * curScrenWidth / defaultScrenWidth);
		pgdm.setScaleY(1.0f * curScrenHeit / defaultScrenHeit);
		pgdm.setLayoutParams(llp);

		mba = (CheckBox) findViewById(R.id.mbaCb);
		mba.setScaleX(1.0f * curScrenWidth / defaultScrenWidth);
		mba.setScaleY(1.0f * curScrenHeit / defaultScrenHeit);
		llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mba.setLayoutParams(llp);

		RegisterBtn = (TextView) findViewById(R.id.registerBtn);
		tempbit = AppUtils.getBitmap("email", this);
		rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.setMargins((curScrenWidth * 50) / defaultScrenWidth,
				(curScrenHeit * 50) / defaultScrenHeit,
				(curScrenHeit * 40) / defaultScrenHeit,
				(curScrenHeit * 30) / defaultScrenHeit);

		rlp.addRule(RelativeLayout.BELOW, R.id.coursesLay);
		rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Button text size uses the height ratio, e.g. 1920*25/1280 = 37 after int truncation.
		RegisterBtn.setTextSize((curScrenHeit * 25) / defaultScrenHeit);
		RegisterBtn.setText("REGISTER");
		RegisterBtn.setLayoutParams(rlp);
		// Acts only on ACTION_DOWN and returns true for every event, so the whole gesture is
		// consumed here; each touch-down that passes validation starts a new request.
		RegisterBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEv) {
				switch (motionEv.getAction()) {
				case MotionEvent.ACTION_DOWN:

					// Validation also fills the shared fields used below. The course string joins
					// the checked boxes: both checked gives "PGDM,MBA", only MBA gives "MBA", and
					// none gives an empty string.
					if (!hasInvalidField()) {
						// Create Pojo class
						dataForServer = new REGISTRATIONDETAILS(
								emailid, name, surname, mobileNo,
								city, education, (pgdm.isChecked() ? "PGDM" : "")
										+ (pgdm.isChecked() && mba.isChecked() ? "," : "")
										+ (mba.isChecked() ? "MBA" : ""));

						boolean isServiceAvaliable = AppUtils
								.isNetworkAvailable(getApplicationContext());
						try {

							if (isServiceAvaliable) {

								String data = "https://www.vendor.example/reg/add_list.php?usr_name="
										+ dataForServer.getEmailid()
										+ "&usr_pswd="
										+ dataForServer.getSurname()
										+ "&us_name="
										+ dataForServer.getName()
										+ "&us_mobile="
										+ dataForServer
												.getMobileNo()
										+ "&us_city="
										+ dataForServer.getCity()
										+ "&us_educ="
										+ dataForServer
												.getEducation()
										+ "&us_course="
										+ dataForServer
												.getCourseoff();

								// No argument is passed; doInBackground ignores its varargs and
								// posts to registerurl.
								new HttpAsyncTask().execute();
							} else {
								// With no network, no task is started and only the dialog is
								// shown.
								showAlert("Internet connection appears to be offline   ");
							}
						} catch (Exception e) {
						}
					}

					break;
				default:
					break;
				}
				return true;
			}

		});

	}

	/**
	 * Copies the display size into static fields on AppUtils, separate from curScrenWidth and
	 * curScrenHeit.
	 */
	private void getScreenDims() {
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		AppUtils.SCREEN_WIDTH = displayMetrics.widthPixels;
		AppUtils.SCREEN_HEIGHT = displayMetrics.heightPixels;

	}

	private void findViewById() {

	}

	// ----------------Validation Condition----------------//

	// Returns true when a field is invalid.
	public boolean hasInvalidField() {
		// error starts true and only the final else clears it, so the checks run in order email,
		// surname, name, mobile, city, education and only the first failure gets focus and a
		// message, e.g. an empty email and an empty surname flag just the email.
		boolean error = true;
		// Text is read without trimming, so a leading space makes the email fail the pattern and a
		// surname of spaces counts as non-empty.
		emailid = emailET.getText().toString();
		name = nameET.getText().toString();
		surname = surnameET.getText().toString();
		mobileNo = mobileET.getText().toString();
		city = cityET.getText().toString();
		// Assumes the spinner has a selected item; toString of that item is what gets compared and
		// sent.
		education = educationSP.getSelectedItem().toString();

		// Validation Condition
		EmailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
				+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

		// Email ID
		if ((emailid.length() == 0) || !emailid.matches(EmailPattern)) {
			emailET.requestFocus();
			emailET.setError("INVALID EMAIL");
		}

		// SURNAME
		else if (surname.length() == 0) {
			surnameET.requestFocus();
			surnameET.setError("FIELD CANNOT BE EMPTY");
		}
		// Name
		else if (!name.matches("[a-zA-Z ]+")) {
			// Needs one or more letters or spaces only, so "Ana Li" passes while an empty name or
			// one with digits or an apostrophe fails.
			nameET.requestFocus();
			nameET.setError("ENTER ONLY ALPHABETICAL CHARACTER");
		}
		// Mobile Number
		else if (mobileNo.length() < 10) {
			// Only the length is checked: "12345" is flagged, while any text of 10 or more
			// characters passes this step.
			mobileET.requestFocus();
			mobileET.setError("Please Enter 10 Digits");
		}
		// City Name
		else if (city.length() == 0) {
			cityET.requestFocus();
			cityET.setError("Please Enter City");
		}
		// Education
		else if (education.equalsIgnoreCase("EDUCATION")) {
			educationSP.requestFocus();
			// A spinner has no setError, so the message goes through the custom dialog instead.
			showAlert("Please Select Education  ");
		} else {
			error = false;
		}

		return error;
	}

	/**
	 * Runs on the AsyncTask thread. It returns the raw body when status is true and a message
	 * exists, "fail" when status is false or a key is missing, and "exception" on any thrown
	 * error, including a body that is not JSON; e.g. {"status":false,"errorMessage":"exists"}
	 * gives "fail" with responceMessage "exists", and {"status":true} gives "fail" with an empty
	 * message.
	 */
	public String registerRequest(String url) {
		String result = "";
		// Reset so a message from an earlier attempt is never shown for this one.
		responceMessage = "";
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			JSONObject jsonObject = new JSONObject();
			// accumulate on a new key stores the value like put; the key names are what the server
			// receives.
			jsonObject.accumulate("email", dataForServer.getEmailid());
			jsonObject.accumulate("surname", dataForServer.getSurname());
			jsonObject.accumulate("name", dataForServer.getName());
			jsonObject.accumulate("mobileno", dataForServer.getMobileNo());
			jsonObject.accumulate("education", dataForServer.getEducation());
			jsonObject.accumulate("course", dataForServer.getCourseoff());
			jsonObject.accumulate("city", dataForServer.getCity());
			String json = jsonObject.toString();
			Log.i("request ", json);
			StringEntity se = new StringEntity(json);
			httpPost.setEntity(se);
			httpPost.setHeader("Accept", "application/json");
			httpPost.setHeader("Content-type", "application/json");

			HttpResponse httpResponse = httpclient.execute(httpPost);

			InputStream inputStream = httpResponse.getEntity().getContent();
			result = convertInputStreamToString(inputStream);
			// Shutdown comes only after the body has been read into a string, because reading
			// needs the connection open.
			httpclient.getConnectionManager().shutdown();
			if (inputStream != null) {
				// A non-JSON body throws here and ends in the catch, so the caller sees
				// "exception" rather than "fail".
				JSONObject df = new JSONObject(result);
				if (df.has("status")) {
					if (df.getBoolean("status")) {
						if (df.has("message")) {
							responceMessage = df.getString("message");
						} else {
							result = "fail";
						}

					} else if (df.has("errorMessage")) {
						responceMessage = df.getString("errorMessage");
						result = "fail";

					} else {
						result = "fail";
					}
				} else {
					result = "fail";
				}
			}
		} catch (Exception e) {
			result = "exception";
		}
		return result;
	}

	/**
	 * Joins lines with their line breaks dropped and decodes with the platform default charset,
	 * since InputStreamReader is given none; it closes the stream before returning.
	 */
	private static String convertInputStreamToString(InputStream inputStream)
			throws IOException {
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		while ((line = bufferedReader.readLine()) != null)
			result += line;

		inputStream.close();
		return result;

	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread around doInBackground; any result other
	 * than "fail" or "exception", compared ignoring case, counts as success.
	 */
	private class HttpAsyncTask extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new ProgressDialog(RegistrationFormActivity.this);
			mProgressDialog.setMessage("Registering...");
			mProgressDialog.setIndeterminate(false);
			mProgressDialog.setCancelable(false);
			// The dialog is not cancelable, so the form stays blocked until onPostExecute
			// dismisses it.
			mProgressDialog.show();
		}

		@Override
		protected String doInBackground(String... urls) {
			return registerRequest(registerurl);
		}

		@Override
		protected void onPostExecute(String result) {
			mProgressDialog.dismiss();

			if (result.equalsIgnoreCase("fail")) {
				showAlert("" + responceMessage + "  ");
			} else if (result.equalsIgnoreCase("exception")) {
				showAlert("Server Problen...  ");
			} else {
				// Stores isFirstRun = false in the private "PREFERENCE" file; commit writes it
				// synchronously before the mail task and navigation start.
				getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit()
						.putBoolean("isFirstRun", false).commit();

				/* Mail sending */

				GMailSender sender = new GMailSender(sorce_email,
						mail_password);
				// This mail task is started just before finish(); it reads the outer activity's
				// field values, which hasInvalidField() filled in before the request.
				AsynchTaskFor_mail at = new AsynchTaskFor_mail(getApplicationContext(), "admissions@college.example",sender);
				// The mail task runs on its own and its outcome is never reported back to this
				// activity.
				at.execute();

				Intent i2 = new Intent(getApplicationContext(),DashBoardActivity.class); 
				startActivity(i2);
				// finish after starting the dashboard removes the form from the back stack;
				// overridePendingTransition must follow these calls to replace the default
				// transition with a fade.
				finish();
				RegistrationFormActivity.this.overridePendingTransition(
						android.R.anim.fade_in, android.R.anim.fade_out);

			}

		}
	}

	/**
	 * Inner, not static, so it reads the outer activity's registration fields and sorce_email when
	 * it runs.
	 */
	public class AsynchTaskFor_mail extends AsyncTask<Void, Void, Void> {

		Context cont = null;
		GMailSender sender = null;
		String recipent ="";
		public AsynchTaskFor_mail(Context context, String recp, GMailSender sender) {
			cont = context;
			recipent = recp;
			this.sender = sender;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {

			sendmail(sorce_email, recipent);
			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
		}

		/**
		 * Returns true only when sendMail returns without throwing; doInBackground discards the
		 * result, and failures are only logged.
		 */
		public boolean sendmail(String sourcemail, String destinationmail) {
			boolean status = false;
			try {
				// The body lists each field as label and value on one line, separated by two
				// spaces.
				String sendingData="Email id: "+emailid+"  Surname: "+surname+"  Name: "+name+"  Mobile Number: "+mobileNo+"  City/Town: "+city+"  Education: "+education;
				sender.sendMail("Registration Details", sendingData,
						sourcemail, destinationmail);
				status =  true;
			} catch (Exception e) {

				Log.e("SendMail", e.getMessage(), e);
			}
			return status;
		}
	}

	/*--------------Custom Dialog Box------------*/
	public void showAlert(String message) {
		// setCancelable(false) keeps the back key and outside touches from closing the dialog.
		CustomDialogClass cdd = new CustomDialogClass(this,message);
		cdd.setCancelable(false);
		cdd.show();

	}

}
