/*
 * Reports free space on external storage in whole megabytes.
 */
package com.rallaLin.freediskspace;

import android.os.Environment;
import android.os.StatFs;

public class DiskSpace 
{
	 private static final long BYTES_PER_MEGABYTE = 1024L * 1024L;
	
	// Free space on external storage, in megabytes
	public static long GetFreeDiskSpace()
	{
		StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// The long cast keeps the multiply from overflowing int, and the division rounds down:
		// 4096 × 2,560 bytes gives 10 MB.
		return ((long) statFs.getBlockSize() * statFs.getAvailableBlocks()) / BYTES_PER_MEGABYTE;
	}

}
