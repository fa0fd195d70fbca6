package android.support.v4.media;

import android.app.Application;
import android.content.ComponentName;
import android.database.Cursor;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.res.ResourcesCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixrirel.elvshi.MainActivity_;
import com.ixrirel.elvshi.pojo.BannerInfo;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.ui.MatisseActivity;

import events.Event;
import events.EventSource;

import files.FileUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.PriorityQueue;

import logging.AppLogger;

import storage.Preferences;

import stream.Receiver;

import taskimpl.ListenerHolder;
import taskimpl.LocationTaskImpl;

import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.LocationTask;
import tasks.SuccessListener;

import work.WorkItem;
import work.Worker;

/**
 * A Runnable whose action is picked by the code in b. d and c are operands whose types depend on
 * that code.
 */
public final class PostedCallbackRunnable
implements Runnable {
	public final int b;
	public final Object d;
	public final Object c;

	/**
	 * first is stored in d and second in c.
	 */
	public PostedCallbackRunnable(int type, Object first, Object second) {
		this.b = type;
		this.d = first;
		this.c = second;
	}

	/**
	 * Operand order is reversed compared with the other constructor: first goes to c and second to
	 * d.
	 */
	public PostedCallbackRunnable(Object first, Object second, int type) {
		this.b = type;
		this.c = first;
		this.d = second;
	}

	/**
	 * Delivers the task's result to the success listener while holding the holder's lock. A task
	 * carrying an exception throws a RuntimeException that wraps it, and the listener is not
	 * called. The task lock is held only while reading.
	 */
	private final void a() {
		synchronized (((ListenerHolder)this.d).lock) {
			Object holder = this.d;
			if ((SuccessListener)((ListenerHolder)holder).listener != null) {
				SuccessListener listener = (SuccessListener)((ListenerHolder)holder).listener;
				LocationTaskImpl task = (LocationTaskImpl)(LocationTask)this.c;
				Object result;
				synchronized (task.lock) {
					if (task.exception != null) {
						throw new RuntimeException(task.exception);
					}
					result = task.result;
				}
				listener.onSuccess(result);
			}
		}
	}

	@Override
	public final void run() {
		try {
			int type = this.b;
			switch (type) {
				case 0: {
					boolean debug = MediaBrowserDebug.b;
					Object connection = d;
					if (!debug) {
						SharedHelpers.v(connection);
						throw null;
					}
					Objects.toString((ComponentName)c);
					SharedHelpers.v(connection);
					throw null;
				}
				case 1: {
					androidx.appcompat.widget.OverflowMenuState presenter = (androidx.appcompat.widget.OverflowMenuState)d;
					MenuBuilder items = presenter.d;
					if (items != null) {
						// Tells the menu's callback that the menu mode changed.
						items.changeMenuMode();
					}
					View anchor = (View)presenter.i;
					// The popup is shown only while the anchor is attached to a window.
					if (anchor != null && anchor.getWindowToken() != null) {
						androidx.appcompat.widget.OverflowMenuPopup popup = (androidx.appcompat.widget.OverflowMenuPopup)c;
						boolean shown = false;
						// A popup that is already showing counts as shown. Otherwise it is shown
						// only when popup.f is non-null.
						if (!popup.b()) {
							if (popup.f != null) {
								popup.d(0, 0, false, false);
								shown = true;
							}
						} else {
							shown = true;
						}
						if (shown) {
							presenter.u = popup;
						}
					}
					// presenter.w is cleared whether or not the popup was shown.
					presenter.w = null;
					return;
				}
				case 2:
					((View)c).setNestedScrollingEnabled(true);
					return;
				case 3:
					// AppCompat ActivityRecreator internals (its lifecycle callbacks' activity): package-private in the library; kept as text.
					// ((RecreationCallbacks)c).activity = d;
					return;
				case 4:
					((Application)c).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks)d);
					return;
				case 5: {
					// AppCompat ActivityRecreator internals (ActivityRecreation's ActivityThread stop methods): package-private in the library; kept as text.
					/*
					Throwable failure;
					stop: {
						Method stopWithReason;
						Throwable error;
						try {
							// Runtime errors from this lookup go to the same "Unable to stop"
							// filter as invocation failures. Other throwables are only logged.
							stopWithReason = ActivityRecreation.performStopWithReason;
						} catch (RuntimeException exception) {
							failure = exception;
							break stop;
						} catch (Throwable exception) {
							error = exception;
							Log.e("ActivityRecreator", "Exception while invoking performStopActivity", error);
							return;
						}
						Object token = d;
						Object activityThread = c;
						try {
							// The variant that takes a reason string is preferred. The
							// two-argument performStop is used only when it is absent.
							if (stopWithReason != null) {
								stopWithReason.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
								return;
							}
							ActivityRecreation.performStop.invoke(activityThread, token, Boolean.FALSE);
							return;
						} catch (RuntimeException exception) {
							failure = exception;
							break stop;
						} catch (Throwable exception) {
							error = exception;
						}
						Log.e("ActivityRecreator", "Exception while invoking performStopActivity", error);
						return;
					}
					// only a plain "Unable to stop" runtime error is passed on, others are swallowed
					if (failure.getClass() == RuntimeException.class && failure.getMessage() != null
							&& failure.getMessage().startsWith("Unable to stop")) {
						throw failure;
					}
					return;
					*/
					return;
				}
				case 6:
					((ResourcesCompat.FontCallback)d).onFontRetrieved((Typeface)c);
					return;
				case 7: {
					// AndroidPdfViewer renderer internals (RenderHandler, PagePart, PagePartCache, PDFView.K/r/h/e): the PDFView stand-in renders its pages itself; kept as text.
					/*
					PDFView pdfView = ((RenderHandler)d).pdfView;
					PagePart part = (PagePart)c;
					// K moves from 2 to 3 when a part arrives while in state 2.
					if (pdfView.K == 2) {
						pdfView.K = 3;
						PdfCallbacks callbacks = pdfView.r;
						int count = pdfView.h.c;
						callbacks.getClass();
					}
					if (part.thumbnail) {
						PagePartCache cache = pdfView.e;
						synchronized ((List)cache.thumbnails) {
							// At most 8 thumbnails are kept. The oldest ones are removed, and
							// their bitmaps recycled, until there is room for one more.
							while (((List)cache.thumbnails).size() >= 8) {
								((PagePart)((List)cache.thumbnails).remove(0)).bitmap.recycle();
							}
							Collection thumbnails = (List)cache.thumbnails;
							Iterator iterator = thumbnails.iterator();
							// A thumbnail equal to one already cached is not added, and its own
							// bitmap is recycled. Otherwise it is appended at the end.
							while (true) {
								if (!iterator.hasNext()) {
									thumbnails.add(part);
									break;
								}
								if (((PagePart)iterator.next()).equals(part)) {
									part.bitmap.recycle();
									break;
								}
							}
						}
					} else {
						PagePartCache cache = pdfView.e;
						// Non-thumbnail parts enter the priority queue after makeRoom(), both
						// under the cache lock.
						synchronized (cache.lock) {
							cache.makeRoom();
							((PriorityQueue)cache.activeParts).offer(part);
						}
					}
					pdfView.invalidate();
					return;
					*/
					return;
				}
				case 8: {
					// AndroidPdfViewer renderer internals (RenderHandler, PageRenderException, PDFView.r): the PDFView stand-in renders its pages itself; kept as text.
					/*
					PDFView pdfView = ((RenderHandler)d).pdfView;
					PageRenderException error = (PageRenderException)c;
					PdfCallbacks callbacks = pdfView.r;
					error.getClass();
					error.getCause();
					callbacks.getClass();
					Log.e("PDFView", "Cannot open page " + error.page, error.getCause());
					return;
					*/
					return;
				}
				case 9:
					((EditText)c)
							.removeTextChangedListener(((com.google.android.material.textfield.PasswordToggleIconBehaviour)((com.google.android.material.textfield.EndIcon)d).b).d);
					return;
				case 10: {
					boolean popupShowing = ((AutoCompleteTextView)c).isPopupShowing();
					com.google.android.material.textfield.DropdownDismissListener endIcon = (com.google.android.material.textfield.DropdownDismissListener)d;
					((com.google.android.material.textfield.DropdownMenuIconBehaviour)endIcon.c).f(popupShowing);
					((com.google.android.material.textfield.DropdownMenuIconBehaviour)endIcon.c).i = popupShowing;
					return;
				}
				case 11:
					((AutoCompleteTextView)c)
							.removeTextChangedListener(((com.google.android.material.textfield.DropdownMenuIconBehaviour)((com.google.android.material.textfield.EndIcon)d).b).d);
					return;
				case 12:
					((EditText)c)
							.removeTextChangedListener(((com.google.android.material.textfield.ClearTextIconBehaviour)((com.google.android.material.textfield.EndIcon)d).b).d);
					return;
				case 13:
					// The null check and the listener call both run under the holder's lock.
					synchronized (((ListenerHolder)d).lock) {
						Object holder = d;
						if ((CompleteListener)((ListenerHolder)holder).listener != null) {
							((CompleteListener)((ListenerHolder)holder).listener).onComplete((LocationTask)c);
						}
						return;
					}
				case 14:
					synchronized (((ListenerHolder)d).lock) {
						Object holder = d;
						if ((FailureListener)((ListenerHolder)holder).listener != null) {
							FailureListener listener = (FailureListener)((ListenerHolder)holder).listener;
							LocationTaskImpl task = (LocationTaskImpl)(LocationTask)c;
							Exception exception;
							// The exception is read under the task lock, but the listener is
							// called outside it.
							synchronized (task.lock) {
								exception = task.exception;
							}
							listener.onFailure(exception);
						}
						return;
					}
				case 15:
					a();
					return;
				case 16: {
					// Huawei location-kit activity-recognition internals (ClientHolder and its manager): no stand-in serves them; kept as text.
					/*
					Object holder = d;
					Object packageName = c;
					// The steps run in order. A failure at any step skips the rest, including
					// quitSafely(), and is only logged.
					try {
						AppLogger.debug("ActivityRecognitionClientImpl",
								"uninstall:" + (String)packageName + " remove AR and AT request start");
						((ClientHolder)holder).client.manager.getRecognitionRequestMapping()
								.removeActivityUpdatesMappingInfoByPackageName((String)packageName);
						((ClientHolder)holder).client.manager.getTransitionMappingManager()
								.removeActivityTransitionMappingInfoByPackageName((String)packageName);
						((ClientHolder)holder).client.manager.scheduleTimer();
						((ClientHolder)holder).client.packages.remove((String)packageName);
						((ClientHolder)holder).client.handler.getLooper().quitSafely();
						AppLogger.info("ActivityRecognitionClientImpl",
								"uninstall:" + (String)packageName + " remove AR and AT request success!");
					} catch (Exception exception) {
						AppLogger.warn("ActivityRecognitionClientImpl",
								"uninstall:" + (String)packageName + " remove AR and AT exception");
					}
					return;
					*/
					return;
				}
				case 17: {
					// Huawei map-kit SDM tile store internals (TileStoreManager, TileStore, TileListType): no stand-in serves them; kept as text.
					/*
					Thread.currentThread().setName("SDM-TileStoreManager-" + hashCode());
					TileStoreManager manager = (TileStoreManager)d;
					String key = (String)c;
					String storeName = TileStoreManager.storeName;
					manager.getClass();
					ArrayList list = new ArrayList<>();
					int part = 1;
					// reads the numbered chunks until one is missing or not full
					while (true) {
						// Chunks are stored under key_1, key_2 and so on. A chunk with fewer than
						// 59 entries is the last one, so chunks of 59, 59 and 12 tiles are read as
						// parts 1 to 3 and give 130 tiles.
						String json = Preferences.getString(key + "_" + part);
						List tiles = null;
						parsed: {
							syntaxError: {
								try {
									Type listType = new TileListType().getType();
									tiles = (List)new Gson().fromJson(json, listType);
									// A null parse result stops the loop.
									if (tiles == null) {
										break parsed;
									}
								} catch (JsonSyntaxException exception) {
									break syntaxError;
								}
								try {
									list.addAll(tiles);
									break parsed;
								} catch (JsonSyntaxException exception) {}
							}
							// A syntax error is logged and also ends the loop, because tiles stays
							// null.
							AppLogger.error("TileStoreManager", "json syntax error");
						}
						if (tiles == null || tiles.size() < 59) {
							break;
						}
						part++;
					}
					// Tiles stored under the bare key are appended after all the numbered chunks.
					String json = Preferences.getString(key);
					try {
						Type listType = new TileListType().getType();
						List tiles = (List)new Gson().fromJson(json, listType);
						if (tiles != null) {
							list.addAll(tiles);
						}
					} catch (JsonSyntaxException exception) {
						AppLogger.error("TileStoreManager", "json syntax error");
					}
					// Nothing is written when no tiles were found. Otherwise the path is cacheDir
					// and key joined with no separator, so "/x/tiles/" and "k" give "/x/tiles/k".
					if (list.size() > 0) {
						manager.tileStore = new TileStore(key, list);
						String content = new Gson().toJson(manager.tileStore);
						File file = new File(SharedHelpers.m(new StringBuilder(), TileStoreManager.cacheDir, key));
						if (!file.getParentFile().exists()) {
							file.getParentFile().mkdirs();
						}
						FileUtils.writeString(file, content);
					}
					return;
					*/
					return;
				}
				case 18:
					MainActivity_.superSaveLauncherInfo((MainActivity_)d, (BannerInfo)c);
					return;
				case 19: {
					// Matisse's album spinner internals (AlbumCollection p, AlbumSpinner s, H(Album)): the MatisseActivity stand-in has no album UI, so there is nothing to select; kept as text.
					/*
					Cursor cursor = (Cursor)c;
					MatisseActivity activity = (MatisseActivity)d;
					// activity.p.b is used both as the cursor row and as the spinner selection.
					cursor.moveToPosition(activity.p.b);
					AlbumSpinner albumSpinner = activity.s;
					int position = activity.p.b;
					ListPopupWindow popup = (ListPopupWindow)albumSpinner.popup;
					// Selects (and checks, in a choice list) the row while the popup is showing.
					popup.setSelection(position);
					albumSpinner.updateSelection(activity, position);
					Album album = Album.valueOf(cursor);
					album.isAll();
					activity.H(album);
					return;
					*/
					return;
				}
				case 20: {
					Receiver receiver = ((EventSource)d).receiver;
					Event event = (Event)c;
					receiver.receive(event);
					return;
				}
				default: {
					((WorkItem)c).getClass();
					((Worker)d).getClass();
					throw null;
				}
			}
		} catch (Throwable thrown) {
			// Every throwable from run() is passed on unchanged, so checked exceptions escape
			// without being wrapped.
			throw rethrow(thrown);
		}
	}

	/** Rethrows any throwable unchanged, checked or not. */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so this unchecked cast throws the
		// original throwable itself.
		throw (T)thrown;
	}
}
