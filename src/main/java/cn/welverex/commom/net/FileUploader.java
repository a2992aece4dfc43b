/*
 * Uploads local files to Alibaba Cloud OSS and reports the resulting public URLs through
 * callbacks. The two uploadFileNew overloads run OSSUtil.init on an io thread inside a Single,
 * store the client and token, and then, on the main thread, start a chain in which each finished
 * upload starts the next. uploadFile reuses the client and token cached in OSSUtil, initializing
 * only when either is missing, and reports one result to the UploadListener given to setListener.
 * All flows share the oss, tokenInfo and task fields, so the latest init or upload overwrites
 * them.
 */
package cn.welverex.commom.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import cn.welverex.commom.entity.OssTokenInfo;
import cn.welverex.commom.util.OSSUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 阿里云OSS文件上传
 */
public class FileUploader {

	private Context context;
	/**
	 * Holds only the most recently started put; each new upload replaces it, so cancel() can stop
	 * only that one.
	 */
	private OSSAsyncTask task;
	/**
	 * The upload methods dereference oss and tokenInfo without null checks, so both must be filled
	 * from OSSUtil before any put starts.
	 */
	OSS oss;
	OssTokenInfo tokenInfo;
	/**
	 * Used only by uploadFile; the list-based flows report through their UploadCallback instead.
	 * While it is null, uploadFile results are silently dropped.
	 */
	private UploadListener listener;

	public FileUploader( Context context ) {
		this.context = context;
	}

	/**
	 * Initializes OSS again on every call, then uploads the paths in order under generated keys.
	 * Init failure, including onComplete(false), reaches uploadCallback.onFail on the main thread,
	 * so the callback must not be null here. The returned Disposable is not kept, so the chain
	 * cannot be disposed from outside.
	 */
	@SuppressLint( "CheckResult" )
	public void uploadFileNew( List<String> filePaths, UploadCallback uploadCallback ) {
		// Inside the anonymous classes, this refers to the listener, so the outer instance is
		// captured to reach its fields.
		FileUploader uploader = this;
		Single.create( new SingleOnSubscribe<String>() {
			@Override
			public void subscribe( SingleEmitter<String> emitter ) throws Exception {
				OSSUtil.init( uploader.context, new OSSUtil.InitListener() {
					@Override
					public void onComplete( boolean isSuccess ) {
						if ( isSuccess ) {
							uploader.oss = OSSUtil.getOss();
							uploader.tokenInfo = OSSUtil.getTokenInfo();
							// The emitted string only signals completion; the observer ignores its
							// value.
							emitter.onSuccess( "success" );
						} else {
							emitter.onError( new Throwable( "oss error" ) );
						}
					}

					@Override
					public void onError( Throwable e ) {
						emitter.onError( e );
					}
				} );
			}
		} )
				.subscribeOn( Schedulers.io() )
				.observeOn( Schedulers.io() )
				.observeOn( AndroidSchedulers.mainThread() )
				.subscribeWith( new DisposableSingleObserver<String>() {
					@Override
					public void onSuccess( String value ) {
						onUploadFile2( filePaths, uploadCallback );
					}

					@Override
					public void onError( Throwable e ) {
						uploadCallback.onFail( e );
					}
				} );
	}

	/**
	 * Only the first file is stored under the given key: the success handler of the three-argument
	 * onUploadFile2 continues with the two-argument overload, so every later file gets a generated
	 * key.
	 */
	@SuppressLint( "CheckResult" )
	public void uploadFileNew( String key, List<String> filePaths, UploadCallback uploadCallback ) {
		FileUploader uploader = this;
		Single.create( new SingleOnSubscribe<String>() {
			@Override
			public void subscribe( SingleEmitter<String> emitter ) throws Exception {
				OSSUtil.init( uploader.context, new OSSUtil.InitListener() {
					@Override
					public void onComplete( boolean isSuccess ) {
						if ( isSuccess ) {
							uploader.oss = OSSUtil.getOss();
							uploader.tokenInfo = OSSUtil.getTokenInfo();
							emitter.onSuccess( "success" );
						} else {
							emitter.onError( new Throwable( "oss error" ) );
						}
					}

					@Override
					public void onError( Throwable e ) {
						emitter.onError( e );
					}
				} );
			}
		} )
				.subscribeOn( Schedulers.io() )
				.observeOn( Schedulers.io() )
				.observeOn( AndroidSchedulers.mainThread() )
				.subscribeWith( new DisposableSingleObserver<String>() {
					@Override
					public void onSuccess( String value ) {
						onUploadFile2( key, filePaths, uploadCallback );
					}

					@Override
					public void onError( Throwable e ) {
						uploadCallback.onFail( e );
					}
				} );
	}

	/**
	 * Consumes filePaths from the front, so the caller's list shrinks as uploads finish and must
	 * be mutable. An empty list ends the chain without any callback. The chain stops at the first
	 * failure and leaves the unsent paths in the list.
	 */
	private void onUploadFile2( List<String> filePaths, final UploadCallback uploadCallback ) {
		if ( filePaths.size() <= 0 ) return;
		String filePath = filePaths.get( 0 );
		filePaths.remove( 0 );

		// A fresh key is generated for each file, so each URL points to a separate object.
		final String key = getKey();
		PutObjectRequest request = new PutObjectRequest( tokenInfo.getBucket(), key, filePath );
		request.setProgressCallback( ( request1, currentSize, totalSize ) -> {
			if ( uploadCallback != null ) {
				uploadCallback.onProgress( currentSize, totalSize );
			}
		} );
		task = oss.asyncPutObject( request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

			@Override
			public void onSuccess( PutObjectRequest request, PutObjectResult result ) {
				if ( uploadCallback != null ) {
					int httpIndex = tokenInfo.getEndPoint().indexOf( "http://" );
					int httpsIndex = tokenInfo.getEndPoint().indexOf( "https://" );
					String headHttp = "http://";
					String endPoint = tokenInfo.getEndPoint();
					if ( httpIndex >= 0 ) {
						headHttp = "http://";
						endPoint = tokenInfo.getEndPoint().replace( "http://", "" );
					} else if ( httpsIndex >= 0 ) {
						headHttp = "https://";
						endPoint = tokenInfo.getEndPoint().replace( "https://", "" );
					}
					final String url = String.format( "%s%s.%s/%s", headHttp, tokenInfo.getBucket(),
							endPoint, key );
					uploadCallback.onSuccess( url );
					// The next file starts only after this success has been reported, so uploads
					// never overlap and the URLs arrive in list order.
					onUploadFile2( filePaths, uploadCallback );
				}
			}

			@Override
			public void onFailure( PutObjectRequest request, ClientException clientExcepion,
								   ServiceException serviceException ) {
				if ( uploadCallback != null ) {
					// The service error takes precedence over the client error, and whichever is
					// used is wrapped as the cause of a new Throwable.
					uploadCallback.onFail( new Throwable( serviceException != null ? serviceException : clientExcepion ) );
				}
			}
		} );
	}

	private void onUploadFile2( String key, List<String> filePaths, final UploadCallback uploadCallback ) {
		if ( filePaths.size() <= 0 ) return;
		String filePath = filePaths.get( 0 );
		filePaths.remove( 0 );

		// Unlike the generated-key overload, this request uses the caller's key.
		PutObjectRequest request = new PutObjectRequest( tokenInfo.getBucket(), key, filePath );
		request.setProgressCallback( ( request1, currentSize, totalSize ) -> {
			if ( uploadCallback != null ) {
				uploadCallback.onProgress( currentSize, totalSize );
			}
		} );
		task = oss.asyncPutObject( request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

			@Override
			public void onSuccess( PutObjectRequest request, PutObjectResult result ) {
				if ( uploadCallback != null ) {
					int httpIndex = tokenInfo.getEndPoint().indexOf( "http://" );
					int httpsIndex = tokenInfo.getEndPoint().indexOf( "https://" );
					String headHttp = "http://";
					String endPoint = tokenInfo.getEndPoint();
					if ( httpIndex >= 0 ) {
						headHttp = "http://";
						endPoint = tokenInfo.getEndPoint().replace( "http://", "" );
					} else if ( httpsIndex >= 0 ) {
						headHttp = "https://";
						endPoint = tokenInfo.getEndPoint().replace( "https://", "" );
					}
					final String url = String.format( "%s%s.%s/%s", headHttp, tokenInfo.getBucket(),
							endPoint, key );
					uploadCallback.onSuccess( url );
					onUploadFile2( filePaths, uploadCallback );
				}
			}

			@Override
			public void onFailure( PutObjectRequest request, ClientException clientExcepion,
								   ServiceException serviceException ) {
				if ( uploadCallback != null ) {
					uploadCallback.onFail( new Throwable( serviceException != null ? serviceException : clientExcepion ) );
				}
			}
		} );
	}

	/**
	 * When OSSUtil has no client or token yet, it initializes and, after a successful init, calls
	 * itself again so that the newly stored values are read. An init failure is reported as
	 * (false, "oss error").
	 */
	public void uploadFile( String key, String filePath ) {
		oss = OSSUtil.getOss();
		tokenInfo = OSSUtil.getTokenInfo();
		if ( oss == null || tokenInfo == null ) {
			OSSUtil.init( context, new OSSUtil.InitListener() {
				@Override
				public void onComplete( boolean isSuccess ) {
					if ( isSuccess ) {
						uploadFile( key, filePath );
					} else {
						if ( listener != null ) {
							listener.onComplete( false, "oss error" );
						}
					}
				}

				@Override
				public void onError( Throwable tr ) {
					if ( listener != null ) {
						listener.onComplete( false, "oss error" );
					}
				}
			} );
		} else {
			onUploadFile( key, filePath );
		}
	}

	private void onUploadFile( final String key, String filePath ) {
		// The progress callback and the completion callback go only to the current listener.
		PutObjectRequest request = new PutObjectRequest( tokenInfo.getBucket(), key, filePath );
		request.setProgressCallback( ( request1, currentSize, totalSize ) -> {
			if ( listener != null ) {
				listener.onProgress( currentSize, totalSize );
			}
		} );
		task = oss.asyncPutObject( request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

			@Override
			public void onSuccess( PutObjectRequest request, PutObjectResult result ) {
				if ( listener != null ) {
					int httpIndex = tokenInfo.getEndPoint().indexOf( "http://" );
					int httpsIndex = tokenInfo.getEndPoint().indexOf( "https://" );
					String headHttp = "http://";
					String endPoint = tokenInfo.getEndPoint();
					if ( httpIndex >= 0 ) {
						headHttp = "http://";
						endPoint = tokenInfo.getEndPoint().replace( "http://", "" );
					} else if ( httpsIndex >= 0 ) {
						headHttp = "https://";
						endPoint = tokenInfo.getEndPoint().replace( "https://", "" );
					}
					final String url = String.format( "%s%s.%s/%s", headHttp, tokenInfo.getBucket(),
							endPoint, key );
					Log.d( "OSS UPLOAD SUCCESS ", url );
					listener.onComplete( true, url );
				}
			}

			@Override
			public void onFailure( PutObjectRequest request, ClientException clientExcepion,
								   ServiceException serviceException ) {
				if ( listener != null ) {
					// An upload failure is reported with an empty string and no error detail,
					// which distinguishes it from the "oss error" text sent when init fails.
					listener.onComplete( false, "" );
				}
			}
		} );
	}

	public void cancel() {
		if ( task != null ) {
			task.cancel();
		}
	}

	/**
	 * The first placeholder is a yyyyMMdd date folder, and the second is a millisecond timestamp
	 * used as the file name.
	 */
	private static final String KEY_UPLOADIMG = "business/prop/services/%s/%s";

	/**
	 * Calls currentTimeMillis twice, so the folder and the name can come from slightly different
	 * instants. Two keys generated within the same millisecond are identical.
	 */
	private String getKey() {
		SimpleDateFormat format = new SimpleDateFormat( "yyyyMMdd" );
		String uniqueID = format.format( System.currentTimeMillis() );
		String fileName = String.valueOf( System.currentTimeMillis() );
		return String.format( KEY_UPLOADIMG, uniqueID, fileName );
	}

	public void setListener( UploadListener listener ) {
		this.listener = listener;
	}

	/**
	 * The headUrl argument carries the URL on success and an error text on failure.
	 */
	public interface UploadListener {

		void onComplete( boolean isOk, String headUrl );

		void onProgress( long currentSize, long totalProgress );
	}

	public interface UploadCallback {

		void onSuccess( String url );

		void onProgress( long currentSize, long totalProgress );

		void onFail( Throwable throwable );
	}
}
