#!/usr/bin/env python3
"""Stand-in for the shop's and forum's plain-http servers, for tests and the start example.

Usage: python3 stubs/server.py PORT [NEWEST_VERSION_CODE]
PORT 0 takes a free port; the port in use is printed on the first line. The app reaches this
server through the JVM's proxy settings (http.proxyHost/http.proxyPort), so requests arrive as
"GET http://host/path?query": answers go by the path's file name and the query, whatever the host.
Data comes from data.json beside this file; claims, praises, logins and address changes are kept
in memory for the server's life. Paths ending in .png/.jpg get a generated solid-colour PNG
(size from a _WxH suffix, colour from the path). The server exits when its standard input closes.
"""
import copy
import hashlib
import json
import os
import struct
import sys
import threading
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"), encoding="utf-8"))
if len(sys.argv) > 2:
    DATA["version"]["version_code"] = int(sys.argv[2])
    DATA["version"]["version_name"] = "%d.0" % int(sys.argv[2])
    DATA["version"]["desc"] = "新版本 %d.0" % int(sys.argv[2])
LOCK = threading.Lock()
CLAIMS = set()      # (user_id, money)
PRAISES = {}        # post_id -> set of user ids
ADDRESSES = {u["user_id"]: dict(u["address"]) for u in DATA["users"]}


def ok(info):
    return {"error_code": "0x000", "rtn_info": info}


def error(code, info):
    return {"error_code": code, "rtn_info": [], "info": info}


def image(name, size="300x150"):
    return DATA["image_host"] + name + "_" + size + ".png"


def store_item(section, i, item):
    name, desc1, kind, link = item
    colors = DATA["colors"]
    return {"name": name, "name_color": colors["name"], "desc1": desc1, "desc1_color": colors["desc1"],
            "type": kind, "link": link, "image": image("%s_%d" % (section, i), "750x300" if section == "banner" else "300x150")}


def store_page():
    sections = []
    for section in DATA["store"]:
        style = section["style"]
        out = {"style": style, "list": [store_item(style, i, item) for i, item in enumerate(section.get("items", []))]}
        if "title" in section:
            title, more, kind, link = section["title"]
            out["title"] = {"title": title, "title_color": DATA["colors"]["title"], "more": more,
                            "desc1_color": DATA["colors"]["more"], "type": kind, "link": link}
        sections.append(out)
    return ok(sections)


def goods(g):
    return {"goods_id": g["goods_id"], "goods_name": g["goods_name"], "shop_price": g["shop_price"],
            "goods_thumb": image("goods_" + g["goods_id"], "200x200")}


def post(p):
    out = {k: p[k] for k in ("post_id", "title", "user_name", "time", "views", "comment_count")}
    out.update(content_brief=p["content"].replace("<p>", "").replace("</p>", "").replace("<b>", "").replace("</b>", ""),
               anonymous="0", is_praise="1" if PRAISES.get(p["post_id"]) else "0")
    if "thumbs" in p:
        out["img_thumb"] = [image("post_%s_%d" % (p["post_id"], i), "200x200") for i in range(p["thumbs"])]
    return out


def user_by_id(q):
    return next((u for u in DATA["users"] if str(u["user_id"]) == q.get("user_id", "")), None)


def shop(q):
    act = q.get("act", "")
    if act == "index":
        return store_page()
    if act == "bonus":
        return ok([{"image": image("hongbao_" + money, "300x120"), "url": money} for money in DATA["bonus"]])
    if act == "list":
        link = q.get("link", "")
        return ok([goods(g) for g in DATA["goods"] if link == "all" or link in g["lists"]])
    if act == "goods":
        found = [goods(g) for g in DATA["goods"] if g["goods_id"] == q.get("goods_id")]
        return ok(found[0]) if found else error("0x004", "商品不存在")
    return error("0x001", "unknown act")


def claim(q):
    user, money = user_by_id(q), q.get("money", "")
    if user is None or money not in DATA["bonus"]:
        return error("0x002", "红包不存在")
    with LOCK:
        if (user["user_id"], money) in CLAIMS:
            return error("0x003", "已经领取过了")
        CLAIMS.add((user["user_id"], money))
    return ok({"money": money})


def praise(q):
    post_id, user = q.get("post_id", ""), user_by_id(q)
    if user is None or not any(p["post_id"] == post_id for p in DATA["posts"]):
        return error("0x002", "无法点赞")
    with LOCK:
        if user["user_id"] in PRAISES.setdefault(post_id, set()):
            return error("0x003", "已经赞过了")
        PRAISES[post_id].add(user["user_id"])
    return ok([])


def forum_list(q):
    category = q.get("category_id", "0")
    posts = sorted(DATA["posts"], key=lambda p: -int(p["views"])) if category == "0" else \
        [p for p in DATA["posts"] if p.get("category_id") == category]
    start, end = int(q.get("start_index", 0)), int(q.get("end_index", 10))
    answer = ok([post(p) for p in posts[start:end]])
    return answer if q.get("type") == "1" else [answer]


def thread(q):
    found = [p for p in DATA["posts"] if p["post_id"] == q.get("post_id")]
    if not found:
        return [error("0x004", "帖子不存在")]
    p = found[0]
    return [ok([{"title": p["title"], "time": p["time"], "user_name": p["user_name"], "user_id": "1",
                 "content": p["content"], "views": p["views"], "anonymous": "0", "is_collected": "0"}])]


def search(q):
    if q.get("act") == "hot":
        return ok(DATA["hot_words"])
    keyword = q.get("keyword", "")
    posts = [p for p in DATA["posts"] if keyword and keyword in p["title"]]
    found = [g for g in DATA["goods"] if keyword and keyword in g["goods_name"]]

    def listing(more, items):
        return {"more": more if items else "", "list": items}

    def found_posts(baike):   # search answers always carry img_thumb
        return [dict(post(p), img_thumb=post(p).get("img_thumb", [])) for p in posts if (p["kind"] == "baike") == baike]
    return ok({"baike": listing("更多百科", found_posts(True)), "normal": listing("更多文章", found_posts(False)),
               "goods": listing("更多商品", [goods(g) for g in found])})


def user(q):
    action = q.get("action", "")
    if action == "login":
        found = [u for u in DATA["users"] if u["user_name"] == q.get("user_name")]
        if not found or found[0]["password"] != q.get("password"):
            return {"result": "fail", "info": "用户名或密码错误"}
        u = found[0]
        return {"result": "success", "info": {
            "user_id": u["user_id"], "user_name": u["user_name"],
            "password": hashlib.md5(u["password"].encode()).hexdigest(),
            "cookie_url": "http://bbs.shop.example/sync_login.php?uid=%d" % u["user_id"]}}
    found = user_by_id(q)
    if found is None:
        return {"result": "fail", "info": "用户不存在"}
    with LOCK:
        address = ADDRESSES[found["user_id"]]
        if action == "get_address":
            return {"result": "success", "info": [copy.copy(address)]}
        if action == "update_address":
            if any(not q.get(k) for k in ("consignee", "mobile", "address")):
                return {"result": "fail", "info": "信息不完整"}
            for key in ("consignee", "mobile", "address", "province", "city", "district"):
                address[key] = q.get(key, address[key])
            return {"result": "success", "info": [copy.copy(address)]}
    return {"result": "fail", "info": "unknown action"}


def version(q):
    return ok(DATA["version"])


HANDLERS = {"wap_goods_api_client.php": shop, "bonus_api.php": claim, "praise_api.php": praise,
            "forums_api.php": forum_list, "viewthread_api.php": thread, "search_api.php": search,
            "user.php": user, "version_api.php": version}


def png(path):
    """A solid PNG whose colour comes from the path and whose size from its _WxH suffix."""
    name = os.path.splitext(os.path.basename(path))[0]
    width, height = 300, 150
    if "_" in name and "x" in name.rsplit("_", 1)[1]:
        w, h = name.rsplit("_", 1)[1].split("x", 1)
        if w.isdigit() and h.isdigit():
            width, height = min(int(w), 1000), min(int(h), 1000)
    color = hashlib.md5(name.encode()).digest()[:3]
    raw = b"".join(b"\0" + color * width for _ in range(height))

    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body) & 0xFFFFFFFF)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


class Handler(BaseHTTPRequestHandler):
    def answer(self):
        url = urlsplit(self.path)
        name = url.path.rsplit("/", 1)[-1]
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if name.endswith((".png", ".jpg")):
            body, kind = png(url.path), "image/png"
        elif name in HANDLERS:
            body, kind = json.dumps(HANDLERS[name](query), ensure_ascii=False).encode(), "application/json; charset=utf-8"
        else:
            self.send_error(404)
            return
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.send_header("Cache-Control", "no-cache")
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        self.answer()

    def do_POST(self):
        self.rfile.read(int(self.headers.get("Content-Length") or 0))
        self.answer()

    def log_message(self, fmt, *args):
        sys.stderr.write("stub: " + (fmt % args) + "\n")


def main():
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 0), Handler)
    print(server.server_address[1], flush=True)
    threading.Thread(target=lambda: (sys.stdin.read(), os._exit(0)), daemon=True).start()
    server.serve_forever()


if __name__ == "__main__":
    main()
