/*
 * onPreExecute must run first, because it creates the wake lock that onPostExecute releases and
 * shows the dialog that onPostExecute dismisses. doInBackground streams the body to disk in
 * 512-byte chunks and publishes a percentage after each chunk. onProgressUpdate switches the
 * dialog from indeterminate to a bar with a maximum of 100.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;

import com.welmerix.sdk.utils.CgLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads param[0] to the file path param[1] while holding a partial wake lock and showing the
 * given dialog; the result reaches onPostExecute as true on success, false for connection errors,
 * or null for file errors.
 */
public class FileDownloadTask extends AsyncTask<String, Integer, Boolean> {
	private Context context;
	private ProgressDialog progressDialog;

	private PowerManager.WakeLock wakeLock;

	public FileDownloadTask(Context context, ProgressDialog progressBar) {
		this.context = context;
		this.progressDialog = progressBar;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// The lock is tagged with this class's name, and onPostExecute releases it once the result
		// arrives.
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
				getClass().getName());
		wakeLock.acquire();
		
		progressDialog.show();
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		super.onProgressUpdate(progress);
		
		progressDialog.setIndeterminate(false);
		progressDialog.setMax(100);
		progressDialog.setProgress(progress[0]);
	}

	@Override
	protected Boolean doInBackground(String... param) {
		InputStream input = null;
		Boolean result = true;

		try {
			URL url = new URL(param[0]);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("GET");
			connection.connect();

			input = connection.getInputStream();
			// fileLength
			int fileLength = connection.getContentLength();

			try {
				// 파일생성
				File file = new File(param[1]);
				FileOutputStream fos = new FileOutputStream(file);

				// 버퍼
				byte[] buff = new byte[512];
				int temp = 0;
				long total = 0;

				// read returns -1 at end of stream, which ends the loop after the last chunk has
				// been written.
				while ((temp = input.read(buff)) > 0) {
					fos.write(buff, 0, temp);
					total += temp;

					// 프로그레스 퍼센테이지
					publishProgress((int) (total * 100 / fileLength));
				}

				// 스트림 닫아줌
				fos.close();

			} catch (FileNotFoundException e) {
				// A file that cannot be created, and any IOException while reading or writing in
				// this block, return null. The finally block still closes the input, but the
				// notify below is not reached.
				return null;
			} catch (IOException e) {
				return null;
			}
		} catch (Exception e) {
			// 그 외 예외는 실패로 처리
			result = false;
		} finally {
			// The input is closed on every path that opened it, including the early null returns.
			if (input != null)
				try {
					input.close();
				} catch (IOException ignored) {
				}
		}
		
		// Wakes one thread waiting on this task's monitor, after either a finished download or a
		// failure outside the file block.
		synchronized (this) {
			notify();
		}
		return result;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		CgLog.e("FontManager", "onPostExecute : " + result);
		super.onPostExecute(result);
		wakeLock.release();
		progressDialog.dismiss();
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

}
