/*
 * Tests the record file catalogue: adding records, reading pages, listing, plain and dated
 * searches, deleting, and checkFileSize trimming against the disk reserve in SystemConfig.
 * addThree stores a picture, a recording and a picture in that order, so lists come back as a, b,
 * c. checkFileSize works in the background, so its tests poll or sleep before reading the list and
 * have a timeout.
 */
package com.mobile.wiget.business;

import static org.junit.Assert.assertEquals;

import com.mobile.common.vo.RecodeFile;
import com.mobile.common.vo.SystemConfig;

import java.util.List;

import org.junit.Test;

public class RecordFilesTest extends SdkTestBase {

	/**
	 * The sizes are parameters so the checkFileSize tests can set the total, for example 51200 +
	 * 51200 + 102400 = 204800.
	 */
	private void addThree(int size1, int size2, int size3) {
		assertEquals(0, bc.addRecordFile("a.jpg", "/pics/a.jpg", "2026-12-01 10:00:00", "2026-12-01 10:00:00", size1,
				"1-1", 0, "a.thumb"));
		assertEquals(0, bc.addRecordFile("b.mp4", "/recs/b.mp4", "2026-12-02 11:00:00", "2026-12-02 11:05:00", size2,
				"1-2", 1, "b.thumb"));
		assertEquals(0, bc.addRecordFile("c.jpg", "/pics/c.jpg", "2026-12-03 12:00:00", "2026-12-03 12:00:00", size3,
				"1-1", 0, "c.thumb"));
	}

	private static String names(List<RecodeFile> files) {
		StringBuilder names = new StringBuilder();
		for (RecodeFile file : files) {
			names.append(file.getStrFileName()).append(' ');
		}
		return names.toString().trim();
	}

	@Test
	public void recordsArePagedListedAndSearched() throws Exception {
		init();
		addThree(10, 20, 30);
		// An empty file name is refused.
		assertEquals(-1, bc.addRecordFile("", "/x", "2026-12-01 10:00:00", "2026-12-01 10:00:00", 1, "1-1", 0, ""));

		// Page 0 of size 2 holds a and b, and page 1 holds what is left, c.jpg alone.
		List<RecodeFile> page = bc.getRecordFiles(2, 0);
		assertEquals("a.jpg b.mp4", names(page));
		// The date and time are split out of the stored stamps: the date part of b's start stamp,
		// and the time part of its end stamp.
		assertEquals("2026-12-02", page.get(1).getStrStartDate());
		assertEquals("11:05:00", page.get(1).getStrEndTime());
		assertEquals("c.jpg", names(bc.getRecordFiles(2, 1)));

		List<RecodeFile> all = bc.getAllRecordFiles();
		assertEquals(3, all.size());
		assertEquals("/recs/b.mp4", all.get(1).getStrSavePath());
		// The index follows list position from 0, so the third file has 2.
		assertEquals(2, all.get(2).getIndex());
		assertEquals(20, all.get(1).getiFileSize());

		// A plain search matches the file name and also the channel field, so "1-2" finds only
		// b.mp4.
		assertEquals("a.jpg c.jpg", names(bc.getOrdinarySearchRecordFiles("jpg")));
		assertEquals("b.mp4", names(bc.getOrdinarySearchRecordFiles("1-2")));
		// The dated search drops a.jpg, which starts before the range. An empty channel array
		// filters nothing, while {"1-1"} keeps only c.jpg.
		assertEquals("b.mp4 c.jpg", names(bc.getSeniorSearch("2026-12-02 00:00:00", "2026-12-31 00:00:00",
				new String[0])));
		assertEquals("c.jpg", names(bc.getSeniorSearch("2026-12-02 00:00:00", "2026-12-31 00:00:00",
				new String[] { "1-1" })));

		// Deleting by id needs the string id parsed to an int. Deleting the same path twice fails
		// the second time.
		assertEquals(0, bc.deleteRecordFile(Integer.parseInt(all.get(0).getStrId())));
		assertEquals(0, bc.deleteRecordFileByPath("/recs/b.mp4"));
		assertEquals(-1, bc.deleteRecordFileByPath("/recs/b.mp4"));
		assertEquals("c.jpg", names(bc.getAllRecordFiles()));
		assertEquals(0, bc.deleteAllRecordFile());
		assertEquals(0, bc.getAllRecordFiles().size());
	}

	/** Three records of 204800 in all, then checkFileSize against the reserve. */
	private void checkFileSize(int reserve) throws Exception {
		init();
		SystemConfig config = new SystemConfig();
		config.setDisk_reserved_space(reserve);
		// Only disk_reserved_space is set. The other fields keep the values of a new SystemConfig.
		bc.setSystemConfig(config);
		addThree(51200, 51200, 102400);
		// checkFileSize returns before the deletions happen, which is why the callers wait.
		bc.checkFileSize();
	}

	@Test(timeout = 10000)
	public void checkFileSizeDeletesFromTheEndUntilHalfTheReserveIsLeft() throws Exception {
		// 204800 in all against a reserve of 100 (x1024): 153600 must go, which leaves 51200.
		checkFileSize(100);
		// Waits until the first deletion shows, then sleeps a little longer so that later
		// deletions finish before the list is read.
		while (bc.getAllRecordFiles().size() == 3) {
			Thread.sleep(20);
		}
		Thread.sleep(200);
		// Removing from the end takes c.jpg (102400) and then b.mp4 (51200), 153600 in all, which
		// leaves only a.jpg.
		assertEquals("a.jpg", names(bc.getAllRecordFiles()));
	}

	@Test(timeout = 10000)
	public void checkFileSizeKeepsFilesWithinTheReserve() throws Exception {
		checkFileSize(200);
		Thread.sleep(500);
		// 204800 does not exceed 200 x 1024 = 204800, so nothing is removed. The sleep gives any
		// deletion time to show.
		assertEquals(3, bc.getAllRecordFiles().size());
	}
}
