/*
 * Lists image and video albums and their files from the device's MediaStore external content.
 * Column names come from lazy fields built from the singleton column functions. Each query sorts
 * by date_added ascending and walks the cursor from last to first, so results come out newest
 * first. The bucket methods keep one entry per bucket id, using the newest row's file as its path
 * and running a second query to count that bucket's rows. The in-bucket methods list each existing
 * file once. Every method returns an empty list when the thread is interrupted and skips rows
 * whose file is missing.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;


import app.fragment.util.FragmentViewHelper;
import app.media.MediaType;

import solmenia.app.tvremote.models.MediaBucket;
import solmenia.app.tvremote.models.MediaDevice;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class MediaLibrary {
	public final Context context;
	/**
	 * Each lazy field resolves its column name on first getValue(); image and video fields are
	 * kept separate even where the names match.
	 */
	public final Lazy imageBucketIdColumn;
	public final Lazy imageBucketNameColumn;
	public final Lazy imageDataColumn;
	public final Lazy imageDisplayNameColumn;
	public final Lazy videoBucketIdColumn;
	public final Lazy videoBucketNameColumn;
	public final Lazy videoDataColumn;
	public final Lazy videoDisplayNameColumn;
	public final Lazy videoDurationColumn;
	public final Lazy videoSizeColumn;

	public MediaLibrary(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
		this.imageBucketIdColumn = LazyKt.lazy(BucketIdColumn.INSTANCE);
		this.imageBucketNameColumn = LazyKt.lazy(BucketNameColumn.INSTANCE);
		this.imageDataColumn = LazyKt.lazy(ImageDataColumn.INSTANCE);
		this.imageDisplayNameColumn = LazyKt.lazy(ImageDisplayNameColumn.INSTANCE);
		this.videoBucketIdColumn = LazyKt.lazy(VideoBucketIdColumn.INSTANCE);
		this.videoBucketNameColumn = LazyKt.lazy(VideoBucketNameColumn.INSTANCE);
		this.videoDataColumn = LazyKt.lazy(VideoDataColumn.INSTANCE);
		this.videoDisplayNameColumn = LazyKt.lazy(VideoDisplayNameColumn.INSTANCE);
		this.videoDurationColumn = LazyKt.lazy(VideoDurationColumn.INSTANCE);
		this.videoSizeColumn = LazyKt.lazy(VideoSizeColumn.INSTANCE);
	}

	public final ArrayList<MediaBucket> getImageBuckets() {
		// Projects only bucket id, name and file path; with no selection, every image row is read.
		Cursor query = this.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{(String) this.imageBucketIdColumn.getValue(), (String) this.imageBucketNameColumn.getValue(), (String) this.imageDataColumn.getValue()}, null, null, "date_added");
		ArrayList arrayList = new ArrayList();
		HashSet hashSet = new HashSet();
		// A null cursor or an empty result skips the loop, so the method returns an empty list.
		if (query != null && query.moveToLast()) {
			do {
				// Thread.interrupted() also clears the interrupt flag; the partial list is dropped
				// and an empty one returned.
				if (Thread.interrupted()) {
					query.close();
					return new ArrayList<>();
				}
				String string = query.getString(query.getColumnIndex((String) this.imageBucketIdColumn.getValue()));
				// The id enters the set before the file check, so a bucket whose newest row points
				// to a missing file is skipped for good. Example: rows A(bucket 1), B(bucket 2),
				// C(bucket 1) in date order are visited C, B, A. This gives bucket 1 with C's path
				// and bucket 2 with B's path, and A is ignored.
				if (string != null && !hashSet.contains(string)) {
					hashSet.add(string);
					String string2 = query.getString(query.getColumnIndex((String) this.imageDataColumn.getValue()));
					if (string2 != null && new File(string2).exists()) {
						String string3 = query.getString(query.getColumnIndex((String) this.imageBucketNameColumn.getValue()));
						Intrinsics.checkNotNullExpressionValue(string, "bucketId");
						// Number of images stored under this bucket
						int count;
						try {
							// The count query matches every row with this bucket id, including
							// rows whose files no longer exist.
							Cursor bucketQuery = this.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, (String) this.imageBucketIdColumn.getValue() + " =?", new String[]{string}, "date_added");
							if (bucketQuery != null && bucketQuery.getCount() > 0) {
								count = bucketQuery.getCount();
								bucketQuery.close();
							} else {
								if (bucketQuery != null) {
									bucketQuery.close();
								}
								count = 0;
							}
						} catch (Exception exception) {
							// If the count query fails, the count becomes 0 and the bucket is
							// still added.
							exception.printStackTrace();
							count = 0;
						}
						// The bucket carries its id, name, the newest row's path, the row count
						// and the IMAGE type.
						arrayList.add(new MediaBucket(string, string3, string2, count, MediaType.IMAGE));
					}
				}
			} while (query.moveToPrevious());
		}
		if (query != null) {
			query.close();
		}
		return arrayList;
	}

	public final ArrayList<MediaDevice> getImagesInBucket(String bucketId) {
		Intrinsics.checkNotNullParameter(bucketId, "bucketId");
		// bucketId is bound as an argument to the "bucket_id =?" selection, not spliced into the
		// string.
		Cursor query = this.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{(String) this.imageDataColumn.getValue(), (String) this.imageDisplayNameColumn.getValue()}, FragmentViewHelper.concatStrings((String) this.imageBucketIdColumn.getValue(), " =?"), new String[]{bucketId}, "date_added");
		ArrayList arrayList = new ArrayList();
		HashSet hashSet = new HashSet();
		if (query != null && query.moveToLast()) {
			do {
				if (Thread.interrupted()) {
					query.close();
					return new ArrayList<>();
				}
				String string = query.getString(query.getColumnIndex((String) this.imageDataColumn.getValue()));
				// A path enters the set only after the existence check; a null path passes
				// contains() and is then rejected by the null test.
				if (!hashSet.contains(string)) {
					if (string != null && new File(string).exists()) {
						String string2 = query.getString(query.getColumnIndex((String) this.imageDisplayNameColumn.getValue()));
						Intrinsics.checkNotNullExpressionValue(string, "imagePath");
						// The path fills both the second and third arguments; duration and size
						// are null for images.
						arrayList.add(new MediaDevice(string2, string, string, null, null, MediaType.IMAGE));
						hashSet.add(string);
					}
				}
			} while (query.moveToPrevious());
		}
		if (query != null) {
			query.close();
		}
		return arrayList;
	}

	public final ArrayList<MediaBucket> getVideoBuckets() {
		// Same newest-first, one-per-bucket walk as getImageBuckets, run over video rows.
		Cursor query = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{(String) this.videoBucketIdColumn.getValue(), (String) this.videoBucketNameColumn.getValue(), (String) this.videoDataColumn.getValue()}, null, null, "date_added");
		ArrayList arrayList = new ArrayList();
		HashSet hashSet = new HashSet();
		if (query != null && query.moveToLast()) {
			do {
				if (Thread.interrupted()) {
					query.close();
					return new ArrayList<>();
				}
				String string = query.getString(query.getColumnIndex((String) this.videoBucketIdColumn.getValue()));
				if (string != null && !hashSet.contains(string)) {
					hashSet.add(string);
					String string2 = query.getString(query.getColumnIndex((String) this.videoDataColumn.getValue()));
					if (string2 != null && new File(string2).exists()) {
						String string3 = query.getString(query.getColumnIndex((String) this.videoBucketNameColumn.getValue()));
						// Number of videos stored under this bucket
						int count;
						try {
							// Counts every video row in the bucket with no file check; a failed
							// query counts as 0.
							Cursor bucketQuery = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, (String) this.videoBucketIdColumn.getValue() + " =?", new String[]{string}, "date_added");
							if (bucketQuery != null && bucketQuery.getCount() > 0) {
								count = bucketQuery.getCount();
								bucketQuery.close();
							} else {
								if (bucketQuery != null) {
									bucketQuery.close();
								}
								count = 0;
							}
						} catch (Exception exception) {
							exception.printStackTrace();
							count = 0;
						}
						arrayList.add(new MediaBucket(string, string3, string2, count, MediaType.VIDEO));
					}
				}
			} while (query.moveToPrevious());
		}
		if (query != null) {
			query.close();
		}
		return arrayList;
	}

	public final ArrayList<MediaDevice> getVideosInBucket(String bucketId) {
		Intrinsics.checkNotNullParameter(bucketId, "bucketId");
		// Also projects duration and size, which are read as strings and passed on unparsed.
		Cursor query = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{(String) this.videoDataColumn.getValue(), (String) this.videoDisplayNameColumn.getValue(), (String) this.videoDurationColumn.getValue(), (String) this.videoSizeColumn.getValue()}, FragmentViewHelper.concatStrings((String) this.videoBucketIdColumn.getValue(), " =?"), new String[]{bucketId}, "date_added");
		ArrayList arrayList = new ArrayList();
		HashSet hashSet = new HashSet();
		if (query != null && query.moveToLast()) {
			do {
				if (Thread.interrupted()) {
					query.close();
					return new ArrayList<>();
				}
				String string = query.getString(query.getColumnIndex((String) this.videoDataColumn.getValue()));
				if (!hashSet.contains(string)) {
					if (string != null && new File(string).exists()) {
						String string2 = query.getString(query.getColumnIndex((String) this.videoDisplayNameColumn.getValue()));
						String string3 = query.getString(query.getColumnIndex((String) this.videoDurationColumn.getValue()));
						String string4 = query.getString(query.getColumnIndex((String) this.videoSizeColumn.getValue()));
						Intrinsics.checkNotNullExpressionValue(string, "videoPath");
						// The path fills both path slots, followed by the raw duration and size
						// strings and the VIDEO type.
						arrayList.add(new MediaDevice(string2, string, string, string3, string4, MediaType.VIDEO));
						hashSet.add(string);
					}
				}
			} while (query.moveToPrevious());
		}
		if (query != null) {
			query.close();
		}
		return arrayList;
	}
}
