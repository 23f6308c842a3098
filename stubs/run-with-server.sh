#!/usr/bin/env bash
# Runs a command while stubs/server.py (a stand-in for the app's server, which can't be had) listens on 80/443.
# Usage: bash stubs/run-with-server.sh mvn -B test   (or one quoted command line). Exits with the command's status.
set -u
here=$(cd "$(dirname "$0")" && pwd)
lock=/tmp/yms-stub.lock
# Several developers share the machine and the ports: one server at a time, under an exclusive lock.
[ -e "$lock" ] || { : > "$lock" && chmod 666 "$lock"; } 2>/dev/null
exec 9<"$lock" || { echo "run-with-server: cannot open $lock" >&2; exit 1; }
flock -x 9
log=$(mktemp "${TMPDIR:-/tmp}/yms-stub-server.XXXXXX.log")
python3 "$here/server.py" >"$log" 2>&1 &
pid=$!
trap 'kill "$pid" 2>/dev/null; wait "$pid" 2>/dev/null' EXIT
up() { (exec 3<>"/dev/tcp/${YMS_STUB_BIND:-127.0.0.1}/$1") 2>/dev/null; }
ready() { grep -q '^yms-stub: http on' "$log" && up "${YMS_STUB_HTTP_PORT:-80}" && up "${YMS_STUB_HTTPS_PORT:-443}"; }
for _ in $(seq 1 300); do
  if ! kill -0 "$pid" 2>/dev/null; then
    echo "run-with-server: the server did not start:" >&2; cat "$log" >&2; exit 1
  fi
  ready && break
  sleep 0.1
done
if ! kill -0 "$pid" 2>/dev/null || ! ready; then
  echo "run-with-server: the server does not answer:" >&2; cat "$log" >&2; exit 1
fi
if [ $# -eq 1 ]; then bash -c "$1"; else "$@"; fi
status=$?
kill "$pid" 2>/dev/null; wait "$pid" 2>/dev/null
trap - EXIT
if [ $status -eq 0 ]; then rm -f "$log"; else echo "run-with-server: server log kept in $log" >&2; fi
exit $status
