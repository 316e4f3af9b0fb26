/*
 * Holds list entries that LitePal can persist and that, through MultiItemEntity, report itemType
 * as their view type for multi-type adapters. getdalist builds a fixed list of ten entries, each
 * with a title, an image URL, an empty typename and its own itemType from 1 to 10.
 * getRandomFourItems draws four of them at random without repeats.
 */
package com.zenreria.zdzq.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.litepal.crud.LitePalSupport;

public class zwmodel extends LitePalSupport
        implements MultiItemEntity {
    public String title;
    public int type;
    public String optiona;
    public String optionb;
    public String optionc;
    public String optiond;
    public String content;
    public int itemType;
    public Long id;
    public String path;

    public String typename;


    /**
     * Returns the itemType field, not the separate type field, so only itemType decides the view
     * type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Leaves type, the four options, content and id unset, at null or 0.
     */
    public zwmodel(String title, String path, String typename, int itemType) {
        this.title = title;
        this.path = path;
        this.typename = typename;
        this.itemType = itemType;
    }
    public zwmodel(){

    }

    /**
     * Each draw takes a random index, then removes that entry, so no entry repeats and the list
     * shrinks from 10 to 9, 8 and 7. For example, a first index of 3 picks the itemType 4 entry.
     * The list is built fresh on each call, so nothing is shared between calls, and with fewer
     * than four entries nextInt(0) would throw.
     */
    public static List<zwmodel> getRandomFourItems() {
        List<zwmodel> items = getdalist();
        List<zwmodel> selectedItems = new ArrayList<>();
        Random random = new Random();

        for (int i = 0; i < 4; i++) {
            int randomIndex = random.nextInt(items.size());
            selectedItems.add(items.get(randomIndex));
            items.remove(randomIndex);
        }

        return selectedItems;
    }

    /**
     * Returns a new list on each call, so removing entries from it, as getRandomFourItems does,
     * changes only that copy.
     */
    public static List<zwmodel> getdalist() {
        List<zwmodel> list = new ArrayList<>();
        list.add(new zwmodel("现代", "https://img1.baidu.com/it/u=1517424787,1532774665&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=281", "", 1));
        list.add(new zwmodel("军旅", "https://pics7.baidu.com/feed/bba1cd11728b4710fd9c6bf2172acff4fd03234e.jpeg@f_auto?token=fac96d3de708443de524d137b9acd74a", "", 2));
        list.add(new zwmodel("古装", "https://pic.rmb.bdstatic.com/bjh/news/e721defac6c6880ba30d3b0d7ccc41cc.jpeg", "", 3));
        list.add(new zwmodel("职场", "https://img1.baidu.com/it/u=3434241981,1333951225&fm=253&fmt=auto&app=138&f=JPEG?w=510&h=340", "", 4));
        list.add(new zwmodel("武侠", "https://img1.baidu.com/it/u=2075860629,4121251742&fm=253&fmt=auto&app=138&f=JPEG?w=280&h=180", "", 5));
        list.add(new zwmodel("剧情", "https://img1.baidu.com/it/u=3983268046,2569154220&fm=253&fmt=auto&app=138&f=JPEG?w=140&h=190", "",6));
        list.add(new zwmodel("爱情", "https://img2.baidu.com/it/u=1439459415,2578133977&fm=253&fmt=auto&app=138&f=JPEG?w=375&h=500", "", 7));
        list.add(new zwmodel("伦理", "https://image3.cnpp.cn/upload/images/20190416/17264980440_640x426.jpg", "", 8));
        list.add(new zwmodel("战争", "https://img2.baidu.com/it/u=1021997977,1954437798&fm=253&fmt=auto&app=138&f=JPEG?w=751&h=500", "", 9));
        list.add(new zwmodel("家庭", "https://img0.baidu.com/it/u=3907655654,2922556177&fm=253&fmt=auto&app=138&f=JPEG?w=492&h=288", "", 10));

        return list;
    }
}
