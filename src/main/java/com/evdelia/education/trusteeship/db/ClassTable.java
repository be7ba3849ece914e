/*
 * Stores the class each user last selected, in a local SQLite table reached through the shared
 * DBHelper. insertSelectClass removes any existing rows for the user id before inserting, which
 * keeps one selection per user. getSelectClass reads that row back as a ClassModel. getClassId
 * ties the two to the current session by looking up CommentConstant.getUserId.
 */
package com.evdelia.education.trusteeship.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.model.ClassModel;
import com.evdelia.education.trusteeship.utils.StringUtils;

/**
 * 选择的班级表
 */
public class ClassTable {
	protected final static String TABLE_NAME = "table_classs"+"_1";
	private final static String FIELD_TRUSTEESHIPID ="trusteeshipid";
	private final static String FIELD_NAME = "class_name";
	private final static String FIELD_CLASS_ID = "class_id";
	private final static String FIELD_USER_ID = "user_id"; //所属人
 
    
	private DBHelper dbHelper;
	
	// 创建表
	protected static String getCreateSQL() {
		// Builds "create table if not exists table_classs_1(_id integer primary key
		// autoincrement,user_id text null,class_id text null,class_name text null,trusteeshipid
		// text null)".
		StringBuilder sql = new StringBuilder();
		sql.append("(");

		sql.append(BaseColumns._ID + " integer primary key autoincrement,");
		//所属人（保存每一个用户选择了的班级）
		sql.append(FIELD_USER_ID + " text null,");

		sql.append(FIELD_CLASS_ID + " text null,");
		sql.append(FIELD_NAME + " text null,");
		sql.append(FIELD_TRUSTEESHIPID + " text null)");

		return "create table if not exists " + TABLE_NAME + sql.toString();
	}
	
	public static String getClassId(Context context) {
		String classId="";
		ClassTable classTable = new ClassTable(context);
		// No stored row, or an empty class id, yields a null model, which leaves classId as ""
		// before normalization.
		ClassModel cm =classTable.getSelectClass(CommentConstant.getUserId());
		if(cm!=null){
			classId=cm.getId();
		}
		return  StringUtils.isStringEmptyInit(classId);
	}
	public ClassTable(Context context) {
		dbHelper = DBHelper.getInstance(context);
	}

	/** 选择的班级 **/
	public void insertSelectClass(String userId, String classId,
			String className,String trusteeshipid) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(FIELD_USER_ID, userId);
		cv.put(FIELD_CLASS_ID, classId);
		cv.put(FIELD_NAME, className);

		cv.put(FIELD_TRUSTEESHIPID, trusteeshipid);
		// The delete must precede the insert; otherwise repeated selections would pile up rows for
		// the same user, and getSelectClass would read whichever one the query returns first.
		db.delete(TABLE_NAME, FIELD_USER_ID + "=?", new String[] { userId });
		db.insert(TABLE_NAME, null, cv);
		db.close();
	}

	public ClassModel getSelectClass(String userId) {
		ClassModel rs = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String[] selectionArgs = new String[] { userId };
		Cursor cs = db.query(TABLE_NAME, new String[] { FIELD_CLASS_ID,
				FIELD_NAME, FIELD_TRUSTEESHIPID }, FIELD_USER_ID + "=?",
				selectionArgs, null, null, null);
		// Only the first matching row is read. A row whose class id is empty counts as no
		// selection, and null is returned.
		if (cs.moveToNext()) {
			String id = cs.getString(cs.getColumnIndex(FIELD_CLASS_ID));
			if (!TextUtils.isEmpty(id)) {
				rs = new ClassModel();
				rs.setId(id);
				rs.setName(cs.getString(cs.getColumnIndex(FIELD_NAME)));
				rs.setTrusteeshipid(cs.getString(cs.getColumnIndex(FIELD_TRUSTEESHIPID)));
			}
		}
		cs.close();
		db.close();
		return rs;
	}

}
