/*
 * Stores bitmaps in one SQLite table as PNG bytes keyed by a string id, returns them all as a map,
 * and deletes by id. insertImage and deleteImage each open the writable database and close it when
 * done; getImages closes only its cursor. The column order in allColumns fixes the indexes 1 and 2
 * that the read and delete loops rely on.
 */
package s.hd_live_wallpaper.beach_photo_frames_animated;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

// extends the SQLiteOpenHelper which is mazing class from Android for managing SQLlite Databases
public class DatabaseHelper extends SQLiteOpenHelper {

    // set databaseName if you want to change your database name
    private static final String databaseName="dbTest";
    /**
     * Raising this number makes onUpgrade run, which drops the table and with it every stored
     * image.
     */
    private static final int databaseVersion=1;
    // table Name
    private static final String TABLE_IMAGE = "ImageTable";
    //columns

    private static final String COL_ID = "col_id";
    private static final String IMAGE_ID = "image_id";
    private static final String IMAGE_BITMAP = "image_bitmap";

    /**
     * Index 1 is image_id and index 2 is image_bitmap; getImages and deleteImage read columns by
     * these positions.
     */
    private String[] allColumns={COL_ID,IMAGE_ID,IMAGE_BITMAP};

    public DatabaseHelper(Context context){

        super(context,databaseName,null,databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        //create table
        String createTable="CREATE TABLE "+TABLE_IMAGE +"("
                +COL_ID+" INTEGER PRIMARY KEY ,"
                +IMAGE_ID+" TEXT,"
                +IMAGE_BITMAP+" TEXT"+" )";

        //run the query
        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS "+TABLE_IMAGE);
        onCreate(db);

    }
    //insert an image
    public void insertImage(Bitmap bm,String img_id){

        SQLiteDatabase db=this.getWritableDatabase();

        ContentValues values=new ContentValues();
        values.put(IMAGE_ID,img_id);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 is ignored and the bytes decode back to the
        // same pixels.
        bm.compress(Bitmap.CompressFormat.PNG, 100, os);
        // Image in byte format
        byte[] logo = os.toByteArray();
        values.put(IMAGE_BITMAP,logo);

        // Insert the data to database.
        db.insert(TABLE_IMAGE, null, values);

        //close database
        db.close();
    }

    //get all images
    public HashMap<String, Bitmap> getImages(){
        HashMap<String, Bitmap> images=new HashMap<>();

        SQLiteDatabase database=this.getWritableDatabase();
        Cursor cursor=database.query(TABLE_IMAGE,allColumns,null,null,null,null,null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){

            // The PNG bytes were stored as a blob. SQLite keeps blob values as they are even in a
            // TEXT column, so getBlob returns them unchanged.
            byte[] bb=cursor.getBlob(2);
            Bitmap logo = BitmapFactory.decodeByteArray(bb, 0, bb.length);
            // The map is keyed by image_id, so if two rows share an id the later row replaces the
            // earlier one. An empty table ends the loop at once and returns an empty map.
            images.put(cursor.getString(1), logo);

            cursor.moveToNext();
        }
        cursor.close();
        return images;
    }
    // delete an image

    public void deleteImage(String imgId){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor c= db.query(TABLE_IMAGE,allColumns,null,null,null,null,null);

        c.moveToFirst();
        while (!c.isAfterLast()){
            // imgId must not be null, since equals is called on it. The scan only confirms a
            // match; the delete removes every row with that image_id, and then the loop stops.
            if (imgId.equals(c.getString(1))){
                db.delete(TABLE_IMAGE,"image_id = ?",new String[]{c.getString(1)});
                break;
            }
            c.moveToNext();
        }
        c.close();
        db.close();

    }



}
