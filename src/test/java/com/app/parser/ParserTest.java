/*
 * Feeds the parsers JSON built from single-quoted templates, which org.json accepts, and checks
 * what comes back. Department logos and the paths of save-type "1" attachments get BASE in front.
 * A false success flag or an empty result gives null, and a missing key throws JSONException.
 * department(), document() and attachment() each build one object with every key the parsers read.
 * A test then changes only the part it checks, or removes one key with replace.
 */
package com.app.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.app.model.Attachment;
import com.app.model.Department;
import com.app.model.Document;

import java.util.List;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParserTest
{
	/**
	 * This is the prefix the parsers put before relative paths; each expected value is BASE
	 * followed by the path given in the JSON.
	 */
	private static final String BASE = "http://www.portal.example/synchronizationDataAttach/";

	private static String department(String imagePath)
	{
		return "{'id':'1','name':'n','alias':'a','code':'01','imagePath':'" + imagePath + "','remark':'r','parentId':'0'}";
	}

	private static String document(String attachments)
	{
		return "{'id':'1','docName':'d','channelId':'1','channelName':'c','docContent':'x','docId':'d1',"
				+ "'docCreateTime':'t','docSource':'s','docAttach':[" + attachments + "]}";
	}

	/**
	 * attachSmallRelativePath is always "s/" plus the given path, so one attachment shows whether
	 * the small path gets the prefix too.
	 */
	private static String attachment(String saveType, String path)
	{
		return "{'id':'a','attachId':'1','attachSaveName':'p','attachSourceName':'p','attachSourceExt':'png','attachSaveType':'"
				+ saveType + "','attachRelativePath':'" + path + "','attachSmallRelativePath':'s/" + path
				+ "','attachMediumRelativePath':'m','attachBigRelativePath':'b'}";
	}

	@Test
	public void departmentsGetTheAttachmentBaseOnALogoAndNullWithoutResult() throws JSONException
	{
		DepartmentParser parser = new DepartmentParser();
		List list = parser.parseDepartments("{'success':true,'result':[" + department("logo/a.png") + "," + department("") + "]}");

		assertEquals(BASE + "logo/a.png", ((Department) list.get(0)).getImagePath());
		// An empty imagePath stays empty rather than becoming BASE alone.
		assertEquals("", ((Department) list.get(1)).getImagePath());
		assertNull(parser.parseDepartments("{'success':false,'result':[" + department("") + "]}"));
		// An empty result array gives null, just as a false success flag does.
		assertNull(parser.parseDepartments("{'success':true,'result':[]}"));
	}

	@Test
	public void documentsPrefixLocalAttachmentsOnlyAndNullWithoutResult() throws JSONException
	{
		DocumentParser parser = new DocumentParser();
		// The first document's attachment has save type "1" and a relative path; the second has
		// save type "0" and a full URL, which must come back unchanged.
		List list = parser.parseDocuments("{'success':true,'result':[" + document(attachment("1", "img/a.png")) + ","
				+ document(attachment("0", "http://elsewhere.example/b.png")) + "," + document("") + "]}");

		Attachment local = (Attachment) ((Document) list.get(0)).getAttachments().iterator().next();
		assertEquals(BASE + "img/a.png", local.getRelativePath());
		assertEquals(BASE + "s/img/a.png", local.getSmallRelativePath());
		Attachment remote = (Attachment) ((Document) list.get(1)).getAttachments().iterator().next();
		assertEquals("http://elsewhere.example/b.png", remote.getRelativePath());
		// A document whose docAttach array is empty gets null attachments, not an empty
		// collection.
		assertNull(((Document) list.get(2)).getAttachments());
		assertNull(parser.parseDocuments("{'success':false,'result':[" + document("") + "]}"));
		assertNull(parser.parseDocuments("{'success':true,'result':[]}"));
	}

	@Test
	public void casesAreNullWhenNoneMatch() throws JSONException
	{
		// parseProjects takes a bare array, not a success wrapper, and an empty array gives null.
		assertNull(new ReportParser().parseProjects("[]"));
	}

	@Test
	public void aMissingKeyFailsTheParse()
	{
		// Each case lacks one key its parser reads: remark, docAttach, yesterdayFinishNum,
		// GscOrganName_Receive and version, in turn.
		assertThrows(JSONException.class, () -> new DepartmentParser().parseDepartments(
				"{'success':true,'result':[" + department("").replace("'remark':'r',", "") + "]}"));
		assertThrows(JSONException.class, () -> new DocumentParser().parseDocuments(
				"{'success':true,'result':[" + document("").replace(",'docAttach':[]", "") + "]}"));
		assertThrows(JSONException.class, () -> new ReportParser().parseStatistics(
				"{'id':'1','totalAcceptNum':'1','totalFinishNum':'1','lastMonthAcceptNum':'1','lastMonthFinishNum':'1','yesterdayAcceptNum':'1'}"));
		assertThrows(JSONException.class, () -> new ReportParser().parseProjects("[{'GscProjectCodeId':'1','GscProjectText':'t'}]"));
		assertThrows(JSONException.class, () -> new UpdateParser().parseUpdate(
				"{'title':'t','content':'c','androidDownloadURL':'u','iosDownloadURL':'i'}"));
	}
}
