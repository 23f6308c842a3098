#!/usr/bin/env python3
"""Stand-in for the app's server, which can't be had: answers every endpoint the app calls.

Python 3 standard library only. Serves www.carinspect.example/app/*.jsp, carinspect.example/ws_mmv_xml/*.jsp,
m.upload-host.example/is_upload_api.php (+ the stored files) over HTTP, and
crashreports.example/mobile_app_track/mobile_track.php over HTTPS. One server routes on the path alone.
State is seeded from seed.json beside this file; stage records, uploads, consultants and crash reports are
kept in memory until the server stops. Replies are shaped for the app's parsers
(src/main/java/com/Apps/remote, o/, AppUtils.parseXml). Environment: YMS_STUB_BIND (127.0.0.1), YMS_STUB_HTTP_PORT (80),
YMS_STUB_HTTPS_PORT (443).
"""
import html, json, mimetypes, os, re, shutil, signal, socketserver, ssl, sys, tempfile, threading, time, traceback
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, quote_plus, urlsplit
from xml.sax.saxutils import escape

HERE = os.path.dirname(os.path.abspath(__file__))
STAGES = ("RA", "VE", "AI", "VD")
STAGE_OF = {"ra": "RA", "re": "RA", "ve": "VE", "ai": "AI", "vd": "VD", "vex": "VD"}
TITLES = {"RA": "Repo Entry", "VE": "Vehicle Entry", "AI": "AutoInspekt", "VD": "Vehicle Exit"}
SUBMITS = {"repoagent": "RA", "vehicleentry": "VE", "autoinspekt": "AI", "vehicledelivery": "VD"}
# multipart part of step 1 -> tag of its reply; step 2 sends the same files as path1..path15 in PATHS order
PARTS = [("front", "front"), ("rear", "rear"), ("lside", "left"), ("rside", "right"), ("intf", "int1"),
         ("intr", "int2"), ("eroom", "eroom"), ("chassis", "chassis"), ("cimp", "cimp"), ("smeter", "smeter"),
         ("i", "tyre1"), ("ii", "tyre2"), ("iii", "tyre3"), ("iv", "tyre4"), ("video", "video")]
PATHS = ["front", "rear", "left", "right", "int1", "int2", "chassis", "cimp", "smeter", "eroom",
         "tyre1", "tyre2", "tyre3", "tyre4", "video"]
# comparison rows: tag -> posted fields tried in turn
COMPARE = [("key", ("VehicleKey",)), ("engine", ("Engine", "EngineAvailable")), ("tyre", ("Tyre",)),
           ("battery", ("Battery",)), ("condition", ("OverallCondition", "AccidentStatus")),
           ("body", ("Exterior", "BodyLine")), ("start_cond", ("VehicleStartCondition",))]
NO_DATA = "No data found"


def x(v):  # XML text, escaped
    return escape("" if v is None else str(v))


def u(v):  # text of the endpoints whose fields the app URL-decodes
    return quote_plus("" if v is None else str(v))


def tags(pairs, enc=x):
    return "".join("<%s>%s</%s>" % (t, enc(v), t) for t, v in pairs)


class Store:
    def __init__(self, seed_path):
        with open(seed_path, encoding="utf-8") as f:
            seed = json.load(f)
        self.lock = threading.RLock()
        self.users = {v["code"]: v for v in seed["users"]}
        self.by_login = {v["login_id"]: v for v in seed["users"]}
        self.yards, self.branches = seed["yards"], seed["branches"]
        self.mmv, self.locations = seed["mmv"], seed["locations"]
        self.contracts, self.by_yms, self.next_yms = {}, {}, 1001
        for c in seed["contracts"]:
            self.add_contract(dict(c))
        self.records, self.files, self.consultants, self.crashes = {}, {}, [], []
        self.upload_count, self.upload_dir = 0, tempfile.mkdtemp(prefix="yms-stub-uploads-")

    def add_contract(self, c):
        if not c.get("ymsid"):
            c["ymsid"] = str(self.next_yms)
        self.next_yms = max(self.next_yms, int(c["ymsid"]) + 1)
        self.contracts[c["contractno"].upper()] = c
        self.by_yms[c["ymsid"]] = c
        return c

    def find(self, ref):  # a ymsid or a contract number
        ref = (ref or "").strip()
        return self.by_yms.get(ref) or self.contracts.get(ref.upper())

    def status(self, c, stage):
        r = self.records.get((c["ymsid"], stage))
        return str(r["status"]) if r else "0"


def stage_of(code):
    return STAGE_OF.get((code or "").strip().lower())


def xml(body):
    return 200, "text/xml; charset=UTF-8", '<?xml version="1.0" encoding="UTF-8"?>' + body


# ---- app/*.jsp ----------------------------------------------------------------------------------

def login(s, p):
    user = s.users.get(p.get("userid", "").strip())
    if user and user["password"] == p.get("password", "").strip():
        return xml("<login_details>" + tags([("login_response", "TRUE"), ("login_role", user["role"]),
                                             ("login_id", user["login_id"])]) + "</login_details>")
    return xml("<login_details><login_response>FALSE</login_response><login_role></login_role>"
               "<login_id></login_id></login_details>")


def salecons(s, p):
    name, mobile = p.get("sale_cons_name", "").strip(), p.get("mobileno", "").strip()
    ok = p.get("userid", "") in s.by_login and name != "" and re.fullmatch(r"[789]\d{9}", mobile) is not None
    if ok:
        s.consultants.append({"userid": p["userid"], "name": name, "mobile": mobile, "simno": p.get("simno", ""),
                              "ipaddress": p.get("ipaddress", ""), "mobiletime": p.get("mobiletime", ""),
                              "time": now()})
    return xml("<sales_summary>" + tags([("sales_response", "true" if ok else "false"), ("slae_con_name", name),
                                         ("mobileno", mobile)]) + "</sales_summary>")


def pros_check(c, repstatus):
    return "<pros-check>" + tags([("repstatus", repstatus), ("ymsid", c["ymsid"]), ("year", c["year"]),
                                  ("make", c["make"]), ("model", c["model"]), ("variant", c["variant"]),
                                  ("location", c["location"]), ("chassisno", c["chassisno"]),
                                  ("engineno", c["engineno"]), ("regno", c["regno"]),
                                  ("contractno", c["contractno"]), ("branchcode", c["branchcode"])]) + "</pros-check>"


def contract(s, p):
    """Stage status of a contract: 0 not started, 1 details saved (images pending), 2 complete."""
    c, stage = s.find(p.get("contno")), stage_of(p.get("reqfrom"))
    if p.get("loginid", "") not in s.by_login or not c or not stage:
        return xml("<pros-checks><pros-check>" + tags([("repstatus", "no data"), ("ymsid", "NA"),
                   ("contractno", p.get("contno", "").strip())]) + "</pros-check></pros-checks>")
    return xml("<pros-checks>" + pros_check(c, s.status(c, stage)) + "</pros-checks>")


def comparecontract(s, p):
    c = s.contracts.get(p.get("contno", "").strip().upper())
    if p.get("loginid", "") not in s.by_login or not c:
        return xml("<pros-checks></pros-checks>")
    return xml("<pros-checks>" + pros_check(c, s.status(c, stage_of(p.get("reqfrom")) or "RA")) + "</pros-checks>")


def value(r, names):
    f = r["fields"] if r else {}
    for n in names:
        if f.get(n, "") not in ("", "NA"):
            return f[n]
    return "NA"


def comparereport(s, p):
    c = s.find(p.get("ymsid"))
    if not c:
        return xml("<yms></yms>")
    out = []
    for tag, names in COMPARE:
        for st in STAGES:
            out.append(("vehi_%s_%s" % (tag, st.lower()), value(s.records.get((c["ymsid"], st)), names)))
    return xml("<yms>" + tags(out) + "</yms>")


def twocomparereport(s, p):
    c, out = s.find(p.get("ymsid")), []
    for code in p.get("ymstype", "").split(","):
        st = stage_of(code)
        r = c and st and s.records.get((c["ymsid"], st))
        if r:
            rows = [("title", TITLES[st])] + [("vehi_" + t, value(r, n)) for t, n in COMPARE if t != "body"]
            out.append("<%s>%s</%s>" % (st.lower(), tags(rows, u), st.lower()))
    return xml("<yms>" + "".join(out) + "</yms>")


def report_row(s, r):
    c, f = s.by_yms[r["ymsid"]], r["fields"]
    g = lambda k, ck: f.get(k) or c.get(ck, "")
    return "<yms>" + tags([("yms_make", g("Make", "make")), ("yms_model", g("Model", "model")),
                           ("yms_variant", g("Variant", "variant")), ("yms_year", g("Year", "year")),
                           ("yms_kilometer", f.get("Kilometer", "")), ("yms_ownership", f.get("Ownership", "")),
                           ("yms_location", g("Location", "location")), ("yms_font", r["images"].get("front", "")),
                           ("yms_id", r["ymsid"]), ("yms_type", r["stage"]), ("yms_report_date", r["date"]),
                           ("yms_prospect_no", c["contractno"])]) + "</yms>"


def user_reports(s, p, completed=False):
    """myaccount.jsp (the completed ones, status 2) and comparelead.jsp: the user's records of one stage (a master
    sees everyone's)."""
    user, stage = s.by_login.get(p.get("userid", "")), stage_of(p.get("reqfrom"))
    recs = [r for r in s.records.values() if user and r["stage"] == stage and (r["status"] == 2 or not completed)
            and (r["userid"] == user["login_id"] or user["role"] == "4")]
    recs.sort(key=lambda r: r["time"], reverse=True)
    return xml("<yms-list>" + "".join(report_row(s, r) for r in recs) + "</yms-list>")


def viewreportlist(s, p):
    c = s.find(p.get("ymsid"))
    recs = [s.records[(c["ymsid"], st)] for st in STAGES if c and (c["ymsid"], st) in s.records]
    return xml("<yms-list>" + "".join(report_row(s, r) for r in recs) + "</yms-list>")


def queue_xml(rows):
    if not rows:
        return xml("<pros-checks><pros-check><record>%s</record></pros-check></pros-checks>" % u(NO_DATA))
    return xml("<pros-checks>" + "".join("<pros-check>" + tags(
        [("yms_id", c["ymsid"]), ("contract_no", c["contractno"]), ("reg_no", c["regno"]), ("make", c["make"]),
         ("model", c["model"]), ("location", c["location"]), ("branchcode", c["branchcode"])], u)
        + "</pros-check>" for c in rows) + "</pros-checks>")


def inqueue(s, p):
    """Contracts waiting for this stage: their first stage is this one, or the stage before is complete."""
    user, stage = s.by_login.get(p.get("client_id", "")), stage_of(p.get("type"))
    rows = []
    for c in (s.contracts.values() if user and stage else []):
        i, first = STAGES.index(stage), STAGES.index(stage_of(c.get("from")) or "RA")
        if (c["ymsid"], stage) in s.records or i < first:
            continue
        if stage == "RA" and user["role"] != "4" and c.get("agent") != user["login_id"]:
            continue
        if i == first or s.status(c, STAGES[i - 1]) == "2":
            rows.append(c)
    return queue_xml(rows)


def inqueuepending(s, p):
    """This stage's records whose details are saved but whose images are not (status 1)."""
    user, stage = s.by_login.get(p.get("client_id", "")), stage_of(p.get("type"))
    recs = [r for r in s.records.values() if user and r["stage"] == stage and r["status"] == 1
            and (r["userid"] == user["login_id"] or user["role"] == "4")]
    return queue_xml([s.by_yms[r["ymsid"]] for r in sorted(recs, key=lambda r: r["time"])])


def codes_xml(items):
    return xml("<yard-codes>" + "".join("<yard-code>" + tags([("garage_code", i["code"]), ("garage_name", i["name"])],
                                                             u) + "</yard-code>" for i in items) + "</yard-codes>")


def yardcode(s, p):
    if p.get("client_id", "") not in s.by_login:
        return xml("<yard-codes><yard-code><record>%s</record></yard-code></yard-codes>" % u(NO_DATA))
    return codes_xml(s.yards)


def branchcode(s, p):
    return codes_xml(s.branches)


def submit_reply(ok, source, ymsid=None):
    out = [("yms-status", "yes" if ok else "no")] + ([("yms-id", ymsid)] if ymsid else [])
    return xml("<yms>" + tags(out + [("Message-Status", "SUCCESS" if ok else "FAILED"), ("source", source)]) + "</yms>")


def submit(s, p, stage):
    """Stage details (repoagent, vehicleentry, autoinspekt, vehicledelivery). ymsid NA = direct entry."""
    user, ymsid, contno = s.by_login.get(p.get("userid", "")), p.get("ymsid", "").strip(), p.get("ContractNumber", "").strip()
    if not user:
        return submit_reply(False, "Unknown user.")
    if ymsid in ("", "NA", "null"):
        c = s.contracts.get(contno.upper())
        if not c and not contno:
            return submit_reply(False, "Contract number is missing.")
        if not c:
            g = lambda k: p.get(k, "").strip()
            c = s.add_contract({"contractno": contno, "engineno": g("EngineNumber"), "chassisno": g("ChasisNumber"),
                                "regno": g("RegistrationNumber"), "year": g("Year"), "make": g("Make"),
                                "model": g("Model"), "variant": g("Variant"), "location": g("Location"),
                                "branchcode": g("BranchCode"), "agent": user["login_id"], "from": stage.lower()})
    else:
        c = s.by_yms.get(ymsid)
        if not c:
            return submit_reply(False, "Unknown YMS id %s." % ymsid)
    s.records[(c["ymsid"], stage)] = {"ymsid": c["ymsid"], "stage": stage, "userid": user["login_id"], "status": 1,
                                      "fields": dict(p), "images": {}, "time": time.time(), "date": now()}
    return submit_reply(True, "%s details of %s saved." % (TITLES[stage], c["contractno"]), c["ymsid"])


def images(s, p, stage):
    """Step 2 of the image upload: the URLs step 1 returned, as path1..path15. The root must be <status>."""
    r = s.records.get((p.get("ymsid", "").strip(), stage))
    if not r or p.get("path1", "NA") in ("", "NA"):
        return xml("<status>no</status>")
    r["images"] = {t: p.get("path%d" % (i + 1), "NA") for i, t in enumerate(PATHS)
                   if p.get("path%d" % (i + 1), "NA") not in ("", "NA")}
    r["status"], r["time"], r["date"] = 2, time.time(), now()
    return xml("<status>yes</status>")


def pdf_report(s, p):
    """yms-pdf-reports.jsp: an HTML page (the app shows it in a WebView) of one stage, or all if no reqtype."""
    c, st = s.find(p.get("ymsid")), stage_of(p.get("reqtype"))
    recs = [s.records[(c["ymsid"], t)] for t in ((st,) if st else STAGES) if c and (c["ymsid"], t) in s.records]
    e = html.escape
    page = ['<!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">'
            '<title>YMS report</title><style>body{font-family:sans-serif;margin:8px}table{border-collapse:collapse;'
            'width:100%}td{border:1px solid #ccc;padding:4px}img{max-width:48%;margin:2px}</style></head><body>']
    if not recs:
        page.append("<h1>No report</h1><p>No %s report for %s.</p></body></html>"
                    % (e(TITLES.get(st, "")), e(p.get("ymsid", ""))))
        return 404, "text/html; charset=UTF-8", "".join(page)
    page.append("<h1>Contract %s</h1><p>YMS id %s, %s %s %s %s, reg. no %s</p>" % tuple(
        e(c[k]) for k in ("contractno", "ymsid", "make", "model", "variant", "year", "regno")))
    for r in recs:
        page.append("<h2>%s</h2><p>By %s on %s: %s</p><table>" % (
            e(TITLES[r["stage"]]), e(r["userid"]), e(r["date"]),
            "complete" if r["status"] == 2 else "details saved, images pending"))
        page += ["<tr><td>%s</td><td>%s</td></tr>" % (e(k), e(v)) for k, v in r["fields"].items()
                 if k not in ("userid", "ymsid")]
        page.append("</table><p>")
        for t in PATHS:
            if t in r["images"]:
                url = e(r["images"][t])
                page.append('<a href="%s">%s</a>' % (url, t) if t == "video" else '<img src="%s" alt="%s">' % (url, t))
        page.append("</p>")
    page.append("</body></html>")
    return 200, "text/html; charset=UTF-8", "".join(page)


APP = {"login": login, "salecons": salecons, "contract": contract, "comparecontract": comparecontract,
       "comparereport": comparereport, "twocomparereport": twocomparereport,
       "myaccount": lambda s, p: user_reports(s, p, True), "comparelead": user_reports,
       "viewreportlist": viewreportlist, "inqueue": inqueue,
       "inqueuepending": inqueuepending, "yardcode": yardcode, "branchcode": branchcode,
       "yms-pdf-reports": pdf_report}
for _name, _stage in SUBMITS.items():
    APP[_name] = lambda s, p, st=_stage: submit(s, p, st)
    APP[_name + "images"] = lambda s, p, st=_stage: images(s, p, st)


# ---- ws_mmv_xml/*.jsp: the app swaps '&' and '$' around parsing, so '&' goes out raw ------------

def mmv_text(v):
    return str(v).replace("<", "").replace(">", "")


def classes(s, vc):
    byname = {k.upper(): v for k, v in s.mmv.items()}
    c = byname.get((vc or "").strip().upper())
    return [c] if c else list(s.mmv.values())  # an unknown class searches them all


def uniq(seq):
    return list(dict.fromkeys(seq))


def lookup(s, p, kind):
    vc, make, model = (p.get(k, "").strip().upper() for k in ("vehclass", "make", "model"))
    cls = classes(s, vc)
    if kind == "make":
        out = uniq(m for c in cls for m in c)
    elif kind == "model":
        out = uniq(md for c in cls for mk, mds in c.items() if mk.upper() == make for md in mds)
    else:
        out = uniq(v for c in cls for mk, mds in c.items() if mk.upper() == make
                   for md, vs in mds.items() if md.upper() == model for v in vs)
    root = {"make": "makes", "model": "models", "variant": "variants"}[kind]
    return xml("<%s>%s</%s>" % (root, "".join("<%s-name>%s</%s-name>" % (kind, mmv_text(v), kind) for v in out), root))


def locations(s, p):
    return xml("<locations>" + tags(("location", v) for v in s.locations) + "</locations>")


WS = {"getMake": lambda s, p: lookup(s, p, "make"), "getModel": lambda s, p: lookup(s, p, "model"),
      "getVariant": lambda s, p: lookup(s, p, "variant"), "getLocation": locations}


# ---- uploads, crash reports ----------------------------------------------------------------------

def multipart(body, ctype):
    m = re.search(r'boundary="?([^";]+)"?', ctype)
    fields, files = {}, {}
    if not m:
        return fields, files
    for part in body.split(b"--" + m.group(1).encode("latin-1"))[1:]:
        if part.startswith(b"--"):
            break
        head, _, data = part[2:].partition(b"\r\n\r\n")
        head = head.decode("utf-8", "replace")
        name, fname = re.search(r';\s*name="([^"]*)"', head), re.search(r'filename="([^"]*)"', head)
        data = data[:-2] if data.endswith(b"\r\n") else data
        if name and fname:
            files[name.group(1)] = (fname.group(1), data)
        elif name:
            fields[name.group(1)] = data.decode("utf-8", "replace")
    return fields, files


def upload(s, fields, files, host):
    """Step 1: stores the files under referid (<ymsid>_RA|VE|AI|VEX) and answers their URLs."""
    ref = fields.get("referid", "")
    if not re.fullmatch(r"[A-Za-z0-9-]+_(RA|VE|AI|VEX)", ref) or "front" not in files:
        return 200, "text/html; charset=UTF-8", "Are You Human?"
    os.makedirs(os.path.join(s.upload_dir, ref), exist_ok=True)
    s.upload_count += 1
    out = [("uniqueid", "%s-%d" % (ref, s.upload_count)), ("reference_id", ref), ("label", fields.get("eislabel", ""))]
    for part, tag in PARTS:
        if part in files:
            ext = os.path.splitext(files[part][0])[1].lower()
            name = part + (ext if re.fullmatch(r"\.[a-z0-9]{1,5}", ext) else "")
            with open(os.path.join(s.upload_dir, ref, name), "wb") as f:
                f.write(files[part][1])
            s.files["%s/%s" % (ref, name)] = os.path.join(ref, name)
            out.append((tag, "http://%s/uploads/main/%s/%s" % (host, ref, name)))
    return xml("<upload>" + tags(out, u) + "</upload>")


def uploaded_file(s, path):
    m = re.fullmatch(r"/uploads/(?:main|thumb)/([^/]+/[^/]+)", path)  # the app loads "main" as "thumb"
    rel = m and (s.files.get(m.group(1)) or s.files.get(m.group(1).replace("thumb", "main")))
    if not rel:
        return 404, "text/plain; charset=UTF-8", "Not found"
    with open(os.path.join(s.upload_dir, rel), "rb") as f:
        return 200, mimetypes.guess_type(rel)[0] or "application/octet-stream", f.read()


def crash_report(s, body):
    try:
        report = json.loads(body.decode("utf-8"))
    except ValueError:
        report = None
    if not isinstance(report, dict):
        return 200, "application/json; charset=UTF-8", '{"status":"failure","message":"no JSON object"}'
    s.crashes.append(dict(report, received=now()))
    return 200, "application/json; charset=UTF-8", '{"status":"success"}'


# ---- HTTP ----------------------------------------------------------------------------------------

def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


def form(raw):
    text = raw.decode("latin-1")
    try:  # the app posts ISO-8859-1; take UTF-8 when the bytes are valid UTF-8
        return parse_qsl(text, keep_blank_values=True, encoding="utf-8", errors="strict")
    except UnicodeDecodeError:
        return parse_qsl(text, keep_blank_values=True, encoding="latin-1")


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "YmsStub/1.0"
    timeout = 60

    def do_GET(self):
        self.answer(b"")

    def do_POST(self):
        self.answer(self.rfile.read(int(self.headers.get("Content-Length") or 0)))

    def answer(self, body):
        s, url, ctype = self.server.store, urlsplit(self.path), self.headers.get("Content-Type", "")
        path, params = url.path, dict(form(url.query.encode("latin-1")))
        if not ctype.startswith(("multipart/", "application/json")):
            params.update(form(body))
        try:
            with s.lock:
                if path.startswith("/app/") and path[5:-4] in APP and path.endswith(".jsp"):
                    status, ct, out = APP[path[5:-4]](s, params)
                elif path.startswith("/ws_mmv_xml/") and path[12:-4] in WS and path.endswith(".jsp"):
                    status, ct, out = WS[path[12:-4]](s, params)
                elif path == "/is_upload_api.php":
                    fields, files = multipart(body, ctype)
                    status, ct, out = upload(s, dict(params, **fields), files,
                                             self.headers.get("Host") or "m.upload-host.example")
                elif path == "/mobile_app_track/mobile_track.php":
                    status, ct, out = crash_report(s, body)
                elif path.startswith("/uploads/"):
                    status, ct, out = uploaded_file(s, path)
                else:
                    status, ct, out = 404, "text/plain; charset=UTF-8", "Not found"
        except Exception:
            traceback.print_exc()
            status, ct, out = 500, "text/plain; charset=UTF-8", "Server error"
        out = out.encode("utf-8") if isinstance(out, str) else out
        self.send_response(status)
        self.send_header("Content-Type", ct)
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)

    def log_message(self, fmt, *args):
        sys.stderr.write("yms-stub %s %s\n" % (self.address_string(), fmt % args))


class Server(ThreadingHTTPServer):
    daemon_threads = True

    def __init__(self, addr, store, tls=None):
        self.store, self.tls = store, tls
        super().__init__(addr, Handler)

    def server_bind(self):  # skips HTTPServer's getfqdn, a name lookup that can be slow
        socketserver.TCPServer.server_bind(self)
        self.server_name, self.server_port = self.server_address[:2]

    def finish_request(self, request, client_address):
        if not self.tls:
            return super().finish_request(request, client_address)
        try:  # TLS handshake here, in the connection's own thread
            request.settimeout(30)
            conn = self.tls.wrap_socket(request, server_side=True)
        except (OSError, ssl.SSLError) as e:
            if not isinstance(e, ssl.SSLEOFError):  # a bare port probe closes before any handshake
                sys.stderr.write("yms-stub TLS handshake with %s failed: %s\n" % (client_address[0], e))
            return
        try:
            super().finish_request(conn, client_address)
        finally:
            conn.close()


def main():
    bind = os.environ.get("YMS_STUB_BIND", "127.0.0.1")
    store = Store(os.path.join(HERE, "seed.json"))
    tls = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    tls.load_cert_chain(os.path.join(HERE, "crashreports.pem"), os.path.join(HERE, "crashreports.key"))
    servers = [Server((bind, int(os.environ.get("YMS_STUB_HTTP_PORT", "80"))), store),
               Server((bind, int(os.environ.get("YMS_STUB_HTTPS_PORT", "443"))), store, tls)]
    stop = threading.Event()
    for sig in (signal.SIGTERM, signal.SIGINT):
        signal.signal(sig, lambda *a: stop.set())
    for srv in servers:
        threading.Thread(target=srv.serve_forever, daemon=True).start()
    sys.stderr.write("yms-stub: http on %s:%d, https on %s:%d\n" % (bind, servers[0].server_port, bind,
                                                                   servers[1].server_port))
    sys.stderr.flush()
    while not stop.wait(1):
        pass
    for srv in servers:
        srv.shutdown()
        srv.server_close()
    shutil.rmtree(store.upload_dir, ignore_errors=True)


if __name__ == "__main__":
    main()
