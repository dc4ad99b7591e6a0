package com.zalrerex.sdk.offline.http;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.media.player.util.PreferenceUtil;
import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.offline.OfflineCacheUtil;
import com.zalrerex.sdk.offline.mode.OfflineRequest;
import com.zalrerex.sdk.offline.mode.OfflineResponse;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves a cached file, honouring byte-range and If-None-Match requests.
 */
public final class FileRangeHandler extends FileHandlerBase {
	private Map<String, String> requestHeaders = null;
	private File file = null;
	private Context context;
	public FileRangeHandler(Context context){
		this.context = context;
	}

	@Override
	public final OfflineResponse serve(OfflineRequest request) {
		return super.serve(request);
	}

	@Override
	final void loadConfig() {
		if (request == null)
			return;
		requestHeaders = request.getHeaders();
		String uri = request.getUri();
		file = OfflineCacheUtil.getCacheFile(context, uri);
	}

	@Override
	final OfflineResponse respond() {
		if (file != null && file.exists()) {
			return createResponse();
		}
		return null;
	}

	private OfflineResponse createResponse() {
		if (file == null)
			return null;
		OfflineResponse offlineResponse = new OfflineResponse();
		Map<String, String> header = new HashMap<String, String>();
		String mime = OfflineCacheUtil.getMimeType(file.getName());
		offlineResponse.setMimeType(mime);
		long fileLen = 0;
		String retval = null;
		try {
			String eTag = Integer.toHexString((file.getAbsolutePath() + file.lastModified() + "" + file.length())
					.hashCode());
			long start = 0;
			long end = -1;
			String range;
			if (requestHeaders != null) {
				range = requestHeaders.get("range");
			} else {
				range = null;
			}

			// Change return code and add Content-Range header when skipping is
			// requested
			if (range != null && range.startsWith("bytes=")) {
				range = range.substring("bytes=".length());
				int minus = range.indexOf('-');
				try {
					// A suffix range like "-500" (minus at 0) starts that many bytes before the end;
					// a parse failure leaves start 0 and end -1, so the whole file is served as
					// a 206.
					if (minus > 0) {
						start = Long.parseLong(range.substring(0, minus));
						end = Long.parseLong(range.substring(minus + 1));
					} else if (minus == 0) {
						start = Math.max(0, file.length() - Long.parseLong(range.substring(1)));
					}
				} catch (Exception ex) {
					ZalreRexLogger.e(ex.getMessage());
				}
			}

			fileLen = file.length();

			// start is never negative here, so any Range header, even one that is not "bytes=",
			// takes the partial-content branch.
			if (range != null && start >= 0) {
				// Example: a 1000-byte file with "bytes=1000-" yields 416 with "bytes */1000".
				if (start >= fileLen) {
					header.put("Accept-Ranges", "bytes");
					header.put("Content-Range", "bytes */" + fileLen);
					offlineResponse.setStatus(NanoHTTPD.Response.Status.RANGE_NOT_SATISFIABLE);
					offlineResponse.setMimeType(NanoHTTPD.MIME_PLAINTEXT);
					String text = "";
					offlineResponse.setData(new ByteArrayInputStream(text.getBytes("UTF-8")));
				} else {
					// An open-ended range such as "bytes=200-", or one that ends past the file, on a
					// 1000-byte file becomes 200-999, giving newLen 800.
					if (end < 0 || end >= fileLen) {
						end = fileLen - 1;
					}
					long newLen = end - start + 1;
					// An end before start would give a negative length; it is clamped to an empty
					// body.
					if (newLen < 0) {
						newLen = 0;
					}
					RangeInputStream rangeInputStream = new RangeInputStream(this,file, newLen);
					// The stream is built with the range length, then advanced to start, so bytes
					// start..end are read.
					rangeInputStream.skip(start);

					header.put("Accept-Ranges", "bytes");
					header.put("Content-Length", "" + newLen);
					header.put("Content-Range", "bytes " + start + "-" + end + "/" + fileLen);

					offlineResponse.setStatus(NanoHTTPD.Response.Status.PARTIAL_CONTENT);
					offlineResponse.setData(rangeInputStream);
				}
			} else {
				// Reached only with no Range header; the eTag mixes path, modification time and
				// size, so any change to the file yields a new tag.
				if (eTag.equals(requestHeaders.get("if-none-match"))) {
					header.put("Accept-Ranges", "bytes");
					offlineResponse.setStatus(NanoHTTPD.Response.Status.NOT_MODIFIED);
					String text = "";
					offlineResponse.setData(new ByteArrayInputStream(text.getBytes("UTF-8")));
				} else {
					offlineResponse.setStatus(NanoHTTPD.Response.Status.OK);
					offlineResponse.setData(new FileInputStream(file));
					header.put("Accept-Ranges", "bytes");
					header.put("Content-Length", "" + fileLen);
				}
			}
		} catch (Exception ioe) {
			ioe.printStackTrace();
			ZalreRexLogger.e("", ioe);
			return null;
		}
		// Runs only after the response above was built, so the saved headers are merged into
		// it.
		retval = OfflineCacheUtil.readHeaders(file);
		if(TextUtils.isEmpty(retval)){
			// fall back to headers saved in preferences and write them beside the file
			retval = PreferenceUtil.getString(context, "ResponseHeader", file.getAbsolutePath());
			if(!TextUtils.isEmpty(retval)){
				OfflineCacheUtil.writeHeaders(file,retval);
			}

		}
		if(!TextUtils.isEmpty(retval)){
			// Saved headers are "Name:Value" pairs joined by commas; a value containing a comma
			// is cut at that character.
			String[] headers = retval.split(",");
			for (int i=0; i<headers.length; i++) {
				if(TextUtils.isEmpty(headers[i]))continue;
				String[] headerStr = headers[i].split(":", 2);
				if(headerStr.length==1)continue;
				// Accept-Ranges and Content-Length come from the actual served range, so the saved
				// values must not overwrite them.
				if(!headerStr[0].equals("Accept-Ranges") && !headerStr[0].equals("Content-Length"))
					header.put(headerStr[0], headerStr[1]);
			}
		}
		offlineResponse.setHeaders(header);
		return offlineResponse;
	}
}
