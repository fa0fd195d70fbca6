/*
 * Builds a signed parameter request: Build reads Uid and SignKey from AppGlobal.mUser when it is
 * constructed, collects params and files, and create() adds Uid, SignKey, a timestamp and an MD5
 * Sign to param before handing over the map and list. Unlike AppRequest there are no headers or
 * JSON body; everything travels in param.
 */
package com.ixrirel.elvshi.pojo.http;

import android.text.TextUtils;

import com.android.agnetty.future.upload.form.FormUploadFile;
import com.android.agnetty.utils.MD5Util;
import com.android.agnetty.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.util.misc.DateUtil;

public class IForensicRequest {

	static final Random random = new Random();

	@Expose(serialize = false)
	private HashMap<String, String> param;

	@Expose(serialize = false)
	private String urlPath;

	private List<FormUploadFile> files;

	/**
	 * @return the files
	 */
	public FormUploadFile[] getFiles() {
		// With no files this returns null, not an empty array.
		if (files.isEmpty()) {
			return null;
		}
		return files.toArray(new FormUploadFile[0]);
	}

	/**
	 * @return the param
	 */
	public HashMap<String, String> getParam() {
		return param;
	}

	/**
	 * @return the urlPath
	 */
	public String getUrlPath() {
		return urlPath;
	}

	public static class Build {
		private String uid = "";
		private String SignKey;
		private String urlPath;
		private HashMap<String, String> param;

		private List<FormUploadFile> files;

		public Build(String urlPath) {
			this.urlPath = urlPath;
			param = new HashMap<>();
			files = new ArrayList<>();

			// User data is read only here, so a login or logout after the builder exists is not
			// reflected.
			if (AppGlobal.mUser != null) {
				uid = BillHelper.appendIntAndString(new StringBuilder(), AppGlobal.mUser.WUid, "");
				SignKey = AppGlobal.mUser.SignKey;
			}
		}

		public Build addFile(FormUploadFile file) {
			if (file != null) {
				files.add(file);
			}
			return this;
		}

		public Build addParam(String key, String value) {
			if (value == null) {
				value = "";
			}
			param.put(key, value);
			return this;
		}

		public IForensicRequest create() {
			IForensicRequest ar = new IForensicRequest();
			ar.urlPath = urlPath;
			if (uid != null)
				param.put("Uid", uid);
			if (SignKey != null)
				param.put("SignKey", SignKey);
			// The timestamp is milliseconds, a space and 0 to 9999; the space keeps it out of the
			// hash.
			long timestamp = System.currentTimeMillis();
			String key = timestamp + " " + random.nextInt(10000);
			param.put("timestamp", key);
			// Sign is computed after Uid, SignKey and timestamp are added, so a digit-only Uid is
			// hashed too.
			param.put("Sign", generateSign());
			// The request shares the builder's map and list rather than copies of them.
			ar.param = param;
			ar.files = files;
			return ar;
		}

		private String generateSign() {
			StringBuilder sb = new StringBuilder("<SIGN_SALT>");
			String[] keys = new String[param.size()];
			keys = param.keySet().toArray(keys);// 排序keys 拼加密
			// Keys sort case-insensitively: with Id=7, Name=a and Page=2 the order is Id, Name,
			// Page; Name is not digits, so the MD5 input is the salt, then Id7Page2, then the
			// salt.
			Arrays.sort(keys, new Comparator<String>() {

				@Override
				public int compare(String lhs, String rhs) {
					return lhs.compareToIgnoreCase(rhs);
				}
			});
			for (String key : keys) {
				Gson gson = DateUtil.gson;
				String part = param.get(key);
				// Values that StringUtil.isEmpty reports as empty are skipped before the
				// digit-only test.
				if (StringUtil.isEmpty(part)) {
					continue;
				}
				if (TextUtils.isDigitsOnly(part)) {
					sb.append(key).append(param.get(key));
				}
			}
			sb.append("<SIGN_SALT>");
			return MD5Util.getMD5(sb.toString());
		}

		public Build setParams(Map<String, String> params) {
			this.param.putAll(params);
			return this;
		}
	}
}
