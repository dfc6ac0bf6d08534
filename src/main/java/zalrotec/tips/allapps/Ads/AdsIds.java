/*
 * Maps a list of named ad entries onto fixed keys in the "ads_data" preferences. Each public entry
 * point clears the file, commits, then walks its list with nested switches on name and sname and
 * commits once at the end, so the stored set always comes from a single list. The server path
 * (ADs_IDs_set, then set_Id) covers every provider and setting, while the static path
 * (ADs_IDs_set_static, then set_Idstatic) covers only three. Both loops write through the shared
 * editor field, which the entry point sets before its loop runs.
 */
package zalrotec.tips.allapps.Ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Copies ad unit IDs and ad settings into the "ads_data" preferences, either from adsKey or from a
 * static list. NativeAds and the other readers look these keys up by name.
 */
public class AdsIds {

      /**
       * Both fields are set by each entry point and used by the loops, so they hold values only
       * after ADs_IDs_set or ADs_IDs_set_static has run on this instance.
       */
      SharedPreferences sharedPreferences;
      SharedPreferences.Editor editor;
      /**
       * Kept as a field so that set_Id can read the list without taking a parameter.
       */
      adsKey ad;

      /**
       * Starts as an empty list; ADs_IDs_set_static replaces it with the caller's own list rather
       * than a copy.
       */
      ArrayList<Adskeystatic> adstatic = new ArrayList<>();

      /**
       * Replaces everything in "ads_data" with the entries of ad. Any key that set_Id does not
       * rewrite is gone afterwards, including keys written by the static path.
       */
      public void ADs_IDs_set(Context context, adsKey ad) {

            // Every reader must open this same "ads_data" name to see the keys written here.
            sharedPreferences = context.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
            // One editor serves both the clear and the later puts; after commit, the same editor
            // accepts new changes.
            editor = sharedPreferences.edit();
            this.ad = ad;

            // Clearing and committing first means no stale ID survives a refresh. Between this
            // commit and the one in set_Id, the file holds no keys.
            editor.clear();
            editor.commit();
            set_Id();
      }

      /**
       * Works like ADs_IDs_set, but takes a static list and handles only FaceBook, AdMob and Unity
       * entries.
       */
      public void ADs_IDs_set_static(Context context, ArrayList<Adskeystatic> ads) {

            // This is the same file that ADs_IDs_set writes, so whichever path ran last owns every
            // key.
            sharedPreferences = context.getSharedPreferences("ads_data", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
            adstatic = ads;

            editor.clear();
            editor.commit();
            set_Idstatic();
      }

      /**
       * Relies on the editor and ad set by ADs_IDs_set, so call it only after that. Unknown name
       * or sname values are skipped silently. A null name or sname throws NullPointerException, as
       * any switch on a null String does. When two entries map to the same key, the later one in
       * the list wins.
       */
      public void set_Id() {

            // A null adkeyData list throws NullPointerException here before any put, leaving the
            // file empty after the earlier clear.
            for (adsKey.AdkeyDatum data : ad.adkeyData) {

                  // Example: an entry with name "AdMob", sname "Native Banner" and keyData "x"
                  // stores "x" under ADMOB_NATIVE_ADVANCE; the same sname under "FaceBook" stores
                  // it under FB_NATIVE_BANNER_ID instead.
                  switch (data.name) {
                        case "FaceBook":
                              // FaceBook accepts "Native" but has no "Rewarded Video" case, so a
                              // FaceBook rewarded entry writes nothing.
                              switch (data.sname) {
                                    case "Banner":
                                          editor.putString("FB_BANNER_ID", data.keyData);
                                          break;
                                    case "Interstitial":
                                          editor.putString("FB_INTERSTITIAL_ID", data.keyData);
                                          break;
                                    case "Native Banner":
                                          editor.putString("FB_NATIVE_BANNER_ID", data.keyData);
                                          break;
                                    case "Native":
                                          editor.putString("FB_NATIVE_ID", data.keyData);
                                          break;
                              }
                              break;
                        case "AdMob":
                              // AdMob has no plain "Native" case; its native unit is stored only
                              // from a "Native Banner" entry.
                              switch (data.sname) {
                                    case "Banner":
                                          editor.putString("AM_BANNER_ID", data.keyData);
                                          break;
                                    case "Interstitial":
                                          editor.putString("AM_INTERSTITIAL_ID", data.keyData);
                                          break;
                                    case "Native Banner":
                                          editor.putString("ADMOB_NATIVE_ADVANCE", data.keyData);
                                          break;
                                    case "Rewarded Video":
                                          editor.putString("ADMOB_REVERDED_VIDEO", data.keyData);
                                          break;
                              }
                              break;

                        case "Unity":


                              // Only the "App ID" sname is handled. Any other Unity entry writes
                              // nothing, and the two placement keys exist only when an App ID
                              // entry is present.
                              switch (data.sname) {
                                    // The Unity banner and interstitial placement names are fixed;
                                    // only the app ID comes from the data.
                                    case "App ID":
                                          editor.putString("UNITY_ID", data.keyData);
                                          // These two fixed values are rewritten by every App ID
                                          // entry, so duplicate entries leave them unchanged while
                                          // UNITY_ID takes the last keyData.
                                          editor.putString("UNITY_BANNER", "Banner_Android");
                                          editor.putString("UNITY_INTERSTITIAL", "Interstitial_Android");
                                          // rating_status is stored as an int here and as a string
                                          // in set_Idstatic. Readers must use the getter that
                                          // matches whichever path ran last.
                                          editor.putInt("rating_status", data.revStatus);

                                          break;
                              }
                              break;
                        case "Qreka":

                              switch (data.sname) {
                                    case "Url":
                                          // The URL is stored exactly as given, with no check of
                                          // its form.
                                          editor.putString("QurekaURL", data.keyData);
                                          break;
                              }
                              break;
                        case "ADx1":
                              // The ADx1 and ADx2 keys use the same suffixes as the AdMob keys
                              // under an ADX1_ or ADX2_ prefix, so the entry's name alone picks
                              // the key family.
                              switch (data.sname) {
                                    case "Banner":
                                          editor.putString("ADX1_BANNER_ID", data.keyData);
                                          break;
                                    case "Interstitial":
                                          editor.putString("ADX1_INTERSTITIAL_ID", data.keyData);
                                          break;
                                    case "Native Banner":
                                          editor.putString("ADX1_NATIVE_ADVANCE", data.keyData);
                                          break;
                                    case "Rewarded Video":
                                          editor.putString("ADX1_REVERDED_VIDEO", data.keyData);
                                          break;
                              }
                              // This is written for every ADx1 entry whatever its sname, and ADx2
                              // writes the same key. So the last ADx1 or ADx2 entry in the list
                              // decides REV_STATUS.
                              editor.putInt("REV_STATUS", data.revStatus);

                              break;
                        case "ADx2":
                              switch (data.sname) {
                                    case "Banner":
                                          editor.putString("ADX2_BANNER_ID", data.keyData);
                                          break;
                                    case "Interstitial":
                                          editor.putString("ADX2_INTERSTITIAL_ID", data.keyData);
                                          break;
                                    case "Native Banner":
                                          editor.putString("ADX2_NATIVE_ADVANCE", data.keyData);
                                          break;
                                    case "Rewarded Video":
                                          editor.putString("ADX2_REVERDED_VIDEO", data.keyData);
                                          break;
                              }
                              // Example: an ADx1 entry with revStatus 4 followed by an ADx2 entry
                              // with revStatus 7 leaves REV_STATUS at 7; in the reverse order it
                              // would be 4.
                              editor.putInt("REV_STATUS", data.revStatus);

                              break;
                        // These settings are stored as strings, so readers must use getString for
                        // them.
                        case "Ad Setting":
                              // Values such as "3" are stored as given; nothing here checks that
                              // they are numbers.
                              switch (data.sname) {
                                    case "Click":
                                          editor.putString("Click", data.keyData);
                                          break;
                                    case "isBack":
                                          editor.putString("isBack", data.keyData);
                                          break;
                                    case "BackClick":
                                          editor.putString("BackClick", data.keyData);
                                          break;
                              }
                              break;

                  }
            }

            // Nothing reaches disk before this single commit. If it fails, "ads_data" stays empty
            // after the earlier clear.
            editor.commit();
      }


      /**
       * Relies on the editor and adstatic set by ADs_IDs_set_static. Names other than FaceBook,
       * AdMob and Unity are ignored, so the Qreka, ADx and Ad Setting keys stay absent after this
       * path.
       */
      public void set_Idstatic() {

            // getRevStatus must return a String here, since its value is passed to putString
            // below.
            for (Adskeystatic data : adstatic) {

                  // A null name or sname throws NullPointerException, as in set_Id. The puts made
                  // so far are then never committed, and the file stays empty.
                  switch (data.getName()) {
                        case "FaceBook":
                              switch (data.getSname()) {
                                    case "Banner":
                                          editor.putString("FB_BANNER_ID", data.getKeyData());
                                          break;
                                    case "Interstitial":
                                          editor.putString("FB_INTERSTITIAL_ID", data.getKeyData());
                                          break;
                                    case "Native Banner":
                                          editor.putString("FB_NATIVE_BANNER_ID", data.getKeyData());
                                          break;
                                    case "Native":
                                          editor.putString("FB_NATIVE_ID", data.getKeyData());
                                          break;


                              }

                              break;
                        case "AdMob":
                              switch (data.getSname()) {
                                    case "Banner":
                                          editor.putString("AM_BANNER_ID", data.getKeyData());
                                          break;
                                    case "Interstitial":
                                          editor.putString("AM_INTERSTITIAL_ID", data.getKeyData());
                                          break;
                                    case "Native Banner":
                                          editor.putString("ADMOB_NATIVE_ADVANCE", data.getKeyData());
                                          break;
                                    case "Rewarded Video":
                                          editor.putString("ADMOB_REVERDED_VIDEO", data.getKeyData());
                                          break;
                              }

                              break;

                        case "Unity":

                              switch (data.getSname()) {
                                    case "App ID":
                                          editor.putString("UNITY_ID", data.getKeyData());
                                          editor.putString("UNITY_BANNER", "Banner_Android");
                                          editor.putString("UNITY_INTERSTITIAL", "Interstitial_Android");
                                          // Stored as a string here, unlike the int written in
                                          // set_Id.
                                          editor.putString("rating_status", data.getRevStatus());
                                          break;
                              }
                              break;
                  }
            }

            // As in set_Id, the puts reach disk together only here. A list with no matching
            // entries still commits, leaving the file empty.
            editor.commit();
      }

}
