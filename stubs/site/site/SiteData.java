// Data set of the site stand-in: article categories, articles and video categories it serves.
package site;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SiteData {

    record Article(int id, String cat, String title, String author, String date, String... text) {}

    record Video(int vid, String title, String duration, String readNum) {}

    /** slug, name; "new" lists every article. */
    static final String[][] CATEGORIES = {{"lizhi", "励志故事"}, {"rensheng", "人生感悟"}, {"qinggan", "情感美文"}};
    static final String[] NEW = {"new", "最新文章"};

    static final String[] VIDEO_CATEGORIES = {"搞笑", "美食", "旅游"};

    static final List<Article> ARTICLES = List.of(
            new Article(1, "lizhi", "坚持的力量", "李明", "2021-03-12",
                    "山脚下住着一位老石匠，他每天清晨都会拿起锤子敲打同一块巨石。村里的孩子们笑他傻，说这块石头一百年也敲不开。老人只是笑笑，从不争辩，日复一日地敲着，锤声在山谷里回荡了整整三年。",
                    "第三年的一个早晨，巨石终于裂开了一道缝。孩子们围过来，以为是最后一锤的功劳。老人摇摇头说：让它裂开的，是前面的每一锤。",
                    "坚持并不是一时的热情，而是在看不到结果的日子里，依然愿意举起手中的锤子。"),
            new Article(2, "lizhi", "跑步的少年", "王芳", "2021-03-08",
                    "他小时候体弱多病，医生建议他多运动。于是他开始每天绕着操场跑三圈。",
                    "起初他总是最后一个到终点，可他从来没有停下。十年后，他站上了全省比赛的领奖台。",
                    "记者问他成功的秘诀，他说：我只是坚持每天都跑。"),
            new Article(3, "lizhi", "一粒种子的旅行", "张伟", "2021-02-27",
                    "一粒种子被风吹到了岩石的缝隙里，那里只有一点点泥土。",
                    "它没有抱怨，而是把根扎向更深的地方。春天来临时，岩缝里开出了一朵小花。"),
            new Article(4, "lizhi", "从零开始的勇气", "刘洋", "2021-02-15",
                    "三十五岁那年，她辞去了稳定的工作，去学习自己一直喜欢的绘画。",
                    "朋友们都劝她不要冒险。她说，人生没有太晚的开始，只有不敢迈出的脚步。",
                    "几年的坚持之后，她的画第一次走进了美术馆。"),
            new Article(5, "lizhi", "失败是一位老师", "陈静", "2021-01-30",
                    "爱迪生在发明电灯之前试验了上千种材料。",
                    "有人问他失败了这么多次是否灰心，他回答：我没有失败，我只是找到了一千种行不通的方法。"),
            new Article(6, "rensheng", "慢下来的生活", "赵磊", "2021-03-10",
                    "城市里的人总是匆匆忙忙，连吃饭都像在赶路。",
                    "偶尔停下脚步，看看路边的花，听听窗外的雨，你会发现生活原本很美。"),
            new Article(7, "rensheng", "读书的意义", "孙丽", "2021-03-01",
                    "读书不一定能让人立刻变得富有，却能让人的心变得辽阔。",
                    "每天读几页书，坚持一年，你会惊讶于自己的改变。",
                    "书是一扇窗，让我们看见更大的世界。"),
            new Article(8, "rensheng", "时间去哪儿了", "周强", "2021-02-20",
                    "小时候盼着长大，长大后却怀念童年。",
                    "时间从不停留，它藏在每一个平凡的日子里。珍惜眼前，就是珍惜时间。"),
            new Article(9, "rensheng", "简单就是幸福", "吴敏", "2021-02-05",
                    "幸福不是拥有得多，而是计较得少。",
                    "一杯热茶，一本好书，一位知心的朋友，便是生活最好的样子。"),
            new Article(10, "rensheng", "与自己和解", "郑涛", "2021-01-25",
                    "我们常常对别人宽容，却对自己苛刻。",
                    "接受自己的不完美，才能真正地轻装前行。"),
            new Article(11, "qinggan", "母亲的手", "冯雪", "2021-03-11",
                    "母亲的手很粗糙，那是几十年操劳留下的痕迹。",
                    "小时候我嫌它扎人，长大后才明白，这双手撑起了整个家。"),
            new Article(12, "qinggan", "老街的灯", "何军", "2021-03-03",
                    "老街尽头有一盏路灯，每到傍晚就会亮起。",
                    "很多年过去了，老街变了模样，可那盏灯一直照着回家的路。"),
            new Article(13, "qinggan", "写给远方的朋友", "许娟", "2021-02-22",
                    "我们已经很多年没有见面了，可每次想起你，心里依然温暖。",
                    "你说过要坚持自己的梦想，我一直记得这句话。愿你在远方一切安好。"),
            new Article(14, "qinggan", "父亲的背影", "邓超", "2021-02-10",
                    "父亲不善言辞，他的爱藏在沉默的背影里。",
                    "那年送我上学，他在站台上站了很久，直到火车开远。"),
            new Article(15, "qinggan", "雨中的等待", "曹颖", "2021-01-28",
                    "那天下着大雨，她在车站等了整整一个下午。",
                    "有些人值得等待，有些约定一生都不会忘记。"));

    static final List<Video> VIDEOS = new ArrayList<>();

    static {
        for (int c = 0; c < VIDEO_CATEGORIES.length; c++) {
            for (int n = 1; n <= 12; n++) {
                int vid = c * 12 + n;
                VIDEOS.add(new Video(vid, VIDEO_CATEGORIES[c] + "精选第" + n + "期",
                        String.format("%02d:%02d", vid % 7 + 1, vid * 13 % 60), (vid * 37 % 90 + 10) / 10.0 + "万次播放"));
            }
        }
    }

    /** Articles of a category (or all for "new"), newest first. */
    static List<Article> articles(String slug) {
        return ARTICLES.stream().filter(a -> slug.equals(NEW[0]) || a.cat().equals(slug))
                .sorted(Comparator.comparing(Article::date).reversed()).toList();
    }

    static String categoryName(String slug) {
        for (String[] c : CATEGORIES) if (c[0].equals(slug)) return c[1];
        return slug.equals(NEW[0]) ? NEW[1] : null;
    }

    private SiteData() {}
}
