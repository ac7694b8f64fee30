/*
 * First network step of a run. It stores the activation token in preferences, in the token file
 * and in ImageService.stateTag. It adopts any domain the answer names for later steps, then goes
 * on to the version check.
 */
package com.talsavia.mobile.async;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.talsavia.mobile.model.ApiConfig;

import java.io.FileOutputStream;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Activation answer: keeps the token (preferences and the file readToken reads) and the asset
 * domain, then checks the version.
 */
class TokenResponseHandler extends AsyncHttpResponseHandler {
	private final ImageService service;

	TokenResponseHandler(ImageService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			JSONObject active = new JSONObject(new String(responseBody, "UTF-8"));
			// getString throws if "token" is missing, which ends the run at the activation step
			// before anything is saved.
			String token = active.getString("token");
			service.saveToken(token);
			FileOutputStream tokenStream = new FileOutputStream(ImageService.manDir + ImageService.tokenFileName);
			tokenStream.write(token.getBytes("UTF-8"));
			tokenStream.close();
			ImageService.stateTag = token;
			String domain = active.optString("domain");
			// An absent or empty domain leaves ApiConfig.domain as it was. A given domain is also
			// saved under sync_settings.
			if (!"".equals(domain)) {
				ApiConfig.domain = domain;
				service.getSharedPreferences("sync_settings", Context.MODE_PRIVATE).edit().putString("domain", domain).apply();
			}
		} catch (Exception e) {
			e.printStackTrace();
			service.currentStep = "active/";
			service.uiHandler.sendEmptyMessage(100);
			return;
		}
		// Outside the try, so the version check runs only once the token and domain are kept.
		service.checkVersion();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		service.currentStep = "active/";
		service.uiHandler.sendEmptyMessage(100);
	}
}
