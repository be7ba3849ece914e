// Stand-in for PictureSelector 2.x's picker screen. The device's gallery and camera are not rebuilt:
// it lists the image (or video) files under the shared DCIM and Pictures folders, with the current
// selection checked, and hands the checked files back (PictureSelector.obtainMultipleResult).
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PictureSelectorActivity extends Activity {
    private final List<LocalMedia> medias = new ArrayList<>();
    private ListView listView;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, 9);
        int mimeType = getIntent().getIntExtra(PictureConfig.EXTRA_MIME_TYPE, PictureConfig.TYPE_IMAGE);
        List<LocalMedia> selected = getIntent().getParcelableArrayListExtra(PictureConfig.EXTRA_SELECT_LIST);
        Set<String> chosen = new HashSet<>();
        if (selected != null) {
            for (LocalMedia media : selected) {
                chosen.add(media.getPath());
                medias.add(media);
            }
        }
        List<File> files = new ArrayList<>();
        String kind = mimeType == PictureConfig.TYPE_VIDEO ? "video/" : "image/";
        // Files are found by walking these two folders, not by the MediaStore query the real
        // picker makes, so media stored elsewhere on the device is not offered.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), kind, files);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), kind, files);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> names = new ArrayList<>();
        for (LocalMedia media : medias) {
            names.add(new File(media.getPath()).getName());
        }
        for (File file : files) {
            if (chosen.add(file.getPath())) {
                LocalMedia media = new LocalMedia();
                media.setPath(file.getPath());
                // The MIME type is guessed from the file name alone, so a file with a wrong or
                // unknown extension gets a wrong type or is skipped by collect.
                media.setPictureType(URLConnection.guessContentTypeFromName(file.getName()));
                media.setMimeType(mimeType);
                medias.add(media);
                names.add(file.getName());
            }
        }

        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; selected != null && i < selected.size(); i++) {
            listView.setItemChecked(i, true);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView.getCheckedItemCount() > max) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(PictureSelectorActivity.this, "最多选择" + max + "个", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LocalMedia> result = new ArrayList<>();
                for (int i = 0; i < medias.size(); i++) {
                    if (listView.isItemChecked(i)) {
                        result.add(medias.get(i));
                    }
                }
                setResult(RESULT_OK, PictureSelector.putIntentResult(result));
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(ok);
        setContentView(layout);
    }

    private static void collect(File dir, String kind, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (file.isDirectory()) {
                collect(file, kind, out);
            } else if (type != null && type.startsWith(kind)) {
                out.add(file);
            }
        }
    }
}
