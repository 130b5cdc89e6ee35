create table token (token varchar, user_id bigint, label varchar);
create table parent (id bigint, user_id bigint, student_id varchar);
create table worker (id bigint, user_id bigint);
