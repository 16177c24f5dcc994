#!/usr/bin/env bash
# Starts PostgreSQL when it is not up, creates the database (first argument, default "erp") afresh
# and loads the schema and seed rows.
set -euo pipefail
cd "$(dirname "$0")"
db="${1:-erp}"
if ! pg_isready -h 127.0.0.1 -p 5432 -q; then
  pg_ctlcluster --skip-systemctl-redirect "$(ls /etc/postgresql)" main start
  for i in $(seq 1 30); do pg_isready -h 127.0.0.1 -p 5432 -q && break; sleep 1; done
fi
# "$db" is the company's database, "${db}_hvn" the second company's (settings dbhvn.*), same schema.
for d in "$db" "${db}_hvn"; do
  psql -h 127.0.0.1 -U postgres -q -c "drop database if exists $d" -c "create database $d"
  psql -h 127.0.0.1 -U postgres -q -v ON_ERROR_STOP=1 -v pc="$(hostname)" -d "$d" -f schema.sql -f data.sql
done
